/*
 * Each static method takes the target object as its first argument, makes one platform call on it
 * and returns the result unchanged. Builder setters return what the platform builder returns, so a
 * PrecomputedText.Params build can chain setTextDirection, setBreakStrategy and
 * setHyphenationFrequency, then call buildParams. TextLinks and TextClassification requests follow
 * the same pattern of builder, setters, then build. The getters read values back from built
 * params, link results and classifications.
 */
package app.core;

import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.SpannedString;
import android.text.TextDirectionHeuristic;
import android.text.style.TypefaceSpan;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Thin static wrappers around platform text, classifier and job APIs.
public abstract class TextApiHelper {
    /**
     * Takes nothing and does nothing, and the same holds for the next method.
     */
    public static void noOpPlaceholder() {}

    public static void noOpPlaceholderTwo() {}

    public static PrecomputedText.Params.Builder setTextDirection(PrecomputedText.Params.Builder params,
                                                           TextDirectionHeuristic textDir) {
        return params.setTextDirection(textDir);
    }

    public static PrecomputedText.Params.Builder setBreakStrategy(PrecomputedText.Params.Builder params,
                                                           int strategy) {
        return params.setBreakStrategy(strategy);
    }

    public static PrecomputedText.Params.Builder setHyphenationFrequency(PrecomputedText.Params.Builder params,
                                                                  int frequency) {
        return params.setHyphenationFrequency(frequency);
    }

    /**
     * Reads back the strategy stored in already built params, the counterpart of setBreakStrategy.
     */
    public static int getBreakStrategy(PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static int getHyphenationFrequency(PrecomputedText.Params params) {
        return params.getHyphenationFrequency();
    }

    /**
     * Builds the params object from the values set on the builder so far.
     */
    public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder params) {
        return params.build();
    }

    /**
     * The request refers to this text, so link offsets read later through getStart and getEnd
     * index into it.
     */
    public static TextLinks.Request.Builder createLinksRequestBuilder(SpannedString text) {
        return new TextLinks.Request.Builder(text);
    }

    public static TextLinks.Request.Builder setLinksDefaultLocales(TextLinks.Request.Builder builder,
                                                            LocaleList locales) {
        return builder.setDefaultLocales(locales);
    }

    public static TextLinks.Request.Builder setEntityConfig(TextLinks.Request.Builder builder,
                                                     TextClassifier.EntityConfig entityConfig) {
        return builder.setEntityConfig(entityConfig);
    }

    public static TextLinks.Request buildLinksRequest(TextLinks.Request.Builder builder) {
        return builder.build();
    }

    /**
     * The collection comes back untyped, and its elements can be cast with castToTextLink before
     * getStart or getEnd.
     */
    public static Collection getLinks(TextLinks result) {
        return result.getLinks();
    }

    public static int getStart(TextLinks.TextLink link) {
        return link.getStart();
    }

    public static int getEnd(TextLinks.TextLink link) {
        return link.getEnd();
    }

    /**
     * startIndex and endIndex mark the part of text to classify, and they must lie inside it with
     * start before end.
     */
    public static TextClassification.Request.Builder createClassificationRequestBuilder(CharSequence text,
                                                                                 int startIndex,
                                                                                 int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }

    public static TextClassification.Request.Builder setClassificationDefaultLocales(TextClassification.Request.Builder builder,
                                                                              LocaleList locales) {
        return builder.setDefaultLocales(locales);
    }

    /**
     * The reference time anchors relative date expressions found in the text.
     */
    public static TextClassification.Request.Builder setReferenceTime(TextClassification.Request.Builder builder,
                                                               ZonedDateTime referenceTime) {
        return builder.setReferenceTime(referenceTime);
    }

    public static TextClassification.Request buildClassificationRequest(TextClassification.Request.Builder builder) {
        return builder.build();
    }

    /**
     * Returns the suggested actions as an untyped list whose elements are RemoteAction objects,
     * which shouldShowIcon and setShouldShowIcon read and change.
     */
    public static List getActions(TextClassification classification) {
        return classification.getActions();
    }

    public static String getId(TextClassification classification) {
        return classification.getId();
    }

    public static boolean shouldShowIcon(RemoteAction action) {
        return action.shouldShowIcon();
    }

    /**
     * Changes the given action in place and returns nothing.
     */
    public static void setShouldShowIcon(RemoteAction action, boolean show) {
        action.setShouldShowIcon(show);
    }

    /**
     * The three lists are hints, entity types to include and entity types to exclude, passed on in
     * that order.
     */
    public static TextClassifier.EntityConfig createEntityConfig(List hints,
                                                          List include,
                                                          List exclude) {
        return TextClassifier.EntityConfig.create(hints, include, exclude);
    }

    /**
     * Uses the list as the complete set of entity types instead of adjusting a default set with
     * include and exclude lists.
     */
    public static TextClassifier.EntityConfig createEntityConfigWithExplicitList(ArrayList list) {
        return TextClassifier.EntityConfig.createWithExplicitEntityList(list);
    }

    public static Network getNetwork(JobParameters parameters) {
        return parameters.getNetwork();
    }

    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    /**
     * Always passes true, and no wrapper here clears the flag.
     */
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    /**
     * Casting anything other than a TextLink throws ClassCastException, while null passes through.
     */
    public static TextLinks.TextLink castToTextLink(Object textLink) {
        return (TextLinks.TextLink) textLink;
    }
}
