/*
 * Static one-line pass-throughs to platform and java.util calls, covering device-protected
 * storage, locale lists and their defaults, IME and text locales, int spliterators, drag
 * permissions, pointer icons, cleartext policy, annotations and the wallpaper id. No state is
 * kept. Each method forwards its arguments and returns the callee's result unchanged, so null
 * handling and exceptions are those of the wrapped API.
 */
package app.core;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.security.NetworkSecurityPolicy;
import android.view.DragEvent;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Locale;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.stream.IntStream;

/**
 * Abstract and holding only static members, so it is never instantiated; callers use the methods
 * directly.
 */
public abstract class LocaleHelper {
    public static Context createDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getSetProgressAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static boolean isDeviceProtectedStorage(Context context) {
        return context.isDeviceProtectedStorage();
    }

    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    public static File getDataDir(Context context) {
        return context.getDataDir();
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /**
     * Reads index 0, the first entry in the list's priority order.
     */
    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    /**
     * Reflects any list set earlier through setDefault.
     */
    public static LocaleList getAdjustedDefault() {
        return LocaleList.getAdjustedDefault();
    }

    /**
     * Changes the process-wide default, which later getAdjustedDefault calls observe.
     */
    public static void setDefault(LocaleList localeList) {
        LocaleList.setDefault(localeList);
    }

    /**
     * ItemConsumer is passed where forEach expects a Consumer, so it runs once per element in the
     * list's iteration order.
     */
    public static void forEachItem(List list, ItemConsumer itemConsumer) {
        list.forEach(itemConsumer);
    }

    /**
     * For a spliterator from rangeStream the size is exact: rangeStream(3) covers 0, 1 and 2, so
     * this returns 3.
     */
    public static long estimateSize(Spliterator.OfInt spliterator) {
        return spliterator.estimateSize();
    }

    public static Spliterator.OfInt toSpliterator(IntStream intStream) {
        return intStream.spliterator();
    }

    /**
     * Returns null when the spliterator cannot be split further; the receiver keeps whatever part
     * was not handed off.
     */
    public static Spliterator.OfInt trySplit(Spliterator.OfInt spliterator) {
        return spliterator.trySplit();
    }

    /**
     * Feeds at most one int to the consumer; returns false once no elements remain.
     */
    public static boolean tryAdvance(Spliterator.OfInt spliterator, IndexedConsumer indexedConsumer) {
        return spliterator.tryAdvance(indexedConsumer);
    }

    public static void forEachRemaining(Spliterator.OfInt spliterator, IndexedConsumer indexedConsumer) {
        spliterator.forEachRemaining(indexedConsumer);
    }

    public static void setImeHintLocales(EditText editText, LocaleList localeList) {
        editText.setImeHintLocales(localeList);
    }

    /**
     * The upper bound is exclusive, so rangeStream(3) yields 0, 1, 2, and any i of zero or less
     * yields an empty stream.
     */
    public static IntStream rangeStream(int i) {
        return IntStream.range(0, i);
    }

    /**
     * The IntFunction is raw, so the result comes back as Object and the caller must cast it.
     */
    public static Object applyInt(IntFunction intFunction, int i) {
        return intFunction.apply(i);
    }

    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void accept(Consumer consumer, Object obj) {
        consumer.accept(obj);
    }

    public static void setLocales(Configuration configuration, LocaleList localeList) {
        configuration.setLocales(localeList);
    }

    /**
     * The answer depends on the host name passed in, since the policy can differ per domain.
     */
    public static boolean isCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy, String str) {
        return networkSecurityPolicy.isCleartextTrafficPermitted(str);
    }

    public static String toLanguageTags(LocaleList localeList) {
        return localeList.toLanguageTags();
    }

    public static int size(LocaleList localeList) {
        return localeList.size();
    }

    public static void setTextLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }

    /**
     * Equality is checked on localeList, so localeList must be non-null; a null obj simply gives
     * false.
     */
    public static boolean equalsLocaleList(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

    /**
     * Takes comma-separated tags, e.g. "en-US,fr" gives a list of size 2, and toLanguageTags turns
     * it back into the same form.
     */
    public static LocaleList forLanguageTags(String str) {
        return LocaleList.forLanguageTags(str);
    }

    /**
     * Always asks for the hand icon, whatever the context.
     */
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    /**
     * Returns only CompatAnnotation instances, repeated ones included, and an empty array when the
     * class has none.
     */
    public static Annotation[] getAnnotationsByType(Class cls) {
        return cls.getAnnotationsByType(CompatAnnotation.class);
    }

    public static int getWallpaperId(WallpaperManager wallpaperManager) {
        // Passes which = FLAG_SYSTEM (1), the same value the wallpaper apply task uses when no index
        // is given.
        return wallpaperManager.getWallpaperId(WallpaperManager.FLAG_SYSTEM);
    }
}
