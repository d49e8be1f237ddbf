/*
 * Static wrappers around newer Android platform APIs: Person and Person.Builder,
 * PrecomputedText.Params, TextClassifier, NotificationListenerService.Ranking, package signing
 * checks and the long version code. Apart from one cast helper and two empty methods, each method
 * forwards its arguments to a single platform call and returns that call's result unchanged. No
 * state is kept. A Person is built by calling newPersonBuilder, then the setBuilder methods, which
 * return the builder so they chain, and finally buildPerson.
 */
package app.core;

import android.app.Notification;
import android.app.Person;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.drawable.Icon;
import android.service.notification.NotificationListenerService;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextLinks;

public abstract class PersonBridge {
    public static String getPersonUri(Person person) {
        return person.getUri();
    }

    public static CharSequence getPersonName(Person person) {
        return person.getName();
    }

    public static TextDirectionHeuristic getParamsTextDirection(PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    /**
     * A plain cast: a null argument comes back as null, and any object that is not a
     * TextClassification.Request throws ClassCastException.
     */
    public static TextClassification.Request asTextClassificationRequest(Object object) {
        return (TextClassification.Request) object;
    }

    public static boolean isRankingSuspended(NotificationListenerService.Ranking ranking) {
        return ranking.isSuspended();
    }

    /**
     * Ends the chain started by newPersonBuilder. Unset fields keep the builder's defaults.
     */
    public static Person buildPerson(Person.Builder builder) {
        return builder.build();
    }

    /**
     * Gives the signers of the APK contents as they are now, as opposed to
     * getSigningCertificateHistory below.
     */
    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static void emptyAction() {
        // Intentionally empty.
    }

    public static void doNothing() {
        // Intentionally empty.
    }

    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }

    /**
     * semanticAction is one of the Notification.Action SEMANTIC_ACTION_ constants. This wrapper
     * returns void and drops the builder, so unlike the Person setters it cannot be chained.
     */
    public static void setActionSemanticAction(Notification.Action.Builder builder, final int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }

    public static boolean isPersonBot(final Person person) {
        return person.isBot();
    }

    /**
     * Like the other setBuilder methods, it returns the builder so further setters can be chained
     * before buildPerson.
     */
    public static Person.Builder setBuilderUri(final Person.Builder builder, final String uri) {
        return builder.setUri(uri);
    }

    /**
     * The int is one of the Ranking USER_SENTIMENT_ constants.
     */
    public static int getRankingUserSentiment(final NotificationListenerService.Ranking ranking) {
        return ranking.getUserSentiment();
    }

    public static TextLinks generateTextLinks(final TextClassifier textClassifier, final TextLinks.Request request) {
        return textClassifier.generateLinks(request);
    }

    public static boolean isPersonImportant(final Person person) {
        return person.isImportant();
    }

    /**
     * The long value joins versionCodeMajor in the high 32 bits with versionCode in the low 32
     * bits.
     */
    public static long getPackageLongVersionCode(final PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static boolean hasMultipleSigners(final SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    /**
     * flags tells the platform how to read certificate: PackageManager.CERT_INPUT_RAW_X509 means
     * raw certificate bytes, and CERT_INPUT_SHA256 means a SHA-256 digest of them.
     */
    public static boolean hasSigningCertificate(final PackageManager packageManager, final String packageName, final byte[] certificate, final int flags) {
        return packageManager.hasSigningCertificate(packageName, certificate, flags);
    }

    public static TextPaint getParamsTextPaint(final PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    public static TextClassification classifyText(final TextClassifier textClassifier, final TextClassification.Request request) {
        return textClassifier.classifyText(request);
    }

    public static Person.Builder setBuilderKey(final Person.Builder builder, final String key) {
        return builder.setKey(key);
    }

    public static String getPersonKey(final Person person) {
        return person.getKey();
    }

    /**
     * The TextPaint is required up front. It is the paint that getParamsTextPaint reads back from
     * the built params.
     */
    public static PrecomputedText.Params.Builder newParamsBuilder(final TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static Icon getPersonIcon(final Person person) {
        return person.getIcon();
    }

    public static Person.Builder setBuilderIcon(final Person.Builder builder, final Icon icon) {
        return builder.setIcon(icon);
    }

    public static Person.Builder setBuilderBot(final Person.Builder builder, final boolean bot) {
        return builder.setBot(bot);
    }

    public static Person.Builder setBuilderImportant(final Person.Builder builder, final boolean important) {
        return builder.setImportant(important);
    }

    public static Person.Builder setBuilderName(final Person.Builder builder, CharSequence charSequence) {
        return builder.setName(charSequence);
    }

    /**
     * Unlike getApkContentsSigners, this gives the chain of signing certificates across key
     * rotations.
     */
    public static Signature[] getSigningCertificateHistory(final SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }
}
