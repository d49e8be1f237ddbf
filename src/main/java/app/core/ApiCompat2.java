package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.transition.Transition;
import android.view.Gravity;
import android.widget.PopupWindow;

/**
 * Static pass-throughs to platform calls; the class is abstract and holds no state.
 */
public abstract class ApiCompat2 {
    public static Icon createIconFromResource(int resId, String packageName) {
        // The argument order is the reverse of Icon.createWithResource: callers pass the resource
        // id first.
        return Icon.createWithResource(packageName, resId);
    }

    public static void setIconTintList(Icon icon, ColorStateList tint) {
        icon.setTintList(tint);
    }

    /**
     * Always resizes layer index 1, so the drawable needs at least two layers; size1 is the width,
     * size2 the height.
     */
    public static void setLayerSize(LayerDrawable  drawable, int size1, int size2) {
        drawable.setLayerSize(1, size1, size2);
    }

    public static void setEnterTransition(PopupWindow window, Transition transition) {
        window.setEnterTransition(transition);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static Icon getActionIcon(Notification.Action action) {
        return action.getIcon();
    }

    public static Icon getLargeIcon(Notification notification) {
        return notification.getLargeIcon();
    }

    public static Icon getSmallIcon(Notification notification) {
        return notification.getSmallIcon();
    }

    public static void setRetrieverDataSource(MediaMetadataRetriever retriever, MediaDataSource source) {
        retriever.setDataSource(source);
    }

    /**
     * Only the slice from dataOffset is decoded. For example, offset 4 and length 100 use bytes 4
     * through 103.
     */
    public static Icon createIconFromData(byte[] data, int dataOffset, int dataLength) {
        return Icon.createWithData(data, dataOffset, dataLength);
    }

    public static Notification.CarExtender createCarExtender(Notification notification) {
        return new Notification.CarExtender(notification);
    }

    public static Notification.CarExtender.UnreadConversation getUnreadConversation(Notification.CarExtender ex) {
        return ex.getUnreadConversation();
    }

    public static Icon createIconFromBitmap(Bitmap bitmap) {
        return Icon.createWithBitmap(bitmap);
    }

    /**
     * This cast is unchecked and throws ClassCastException for anything that is not an Icon.
     */
    public static Icon castToIcon(Object obj) {
        return (Icon) obj;
    }

    public static Network getActiveNetwork(ConnectivityManager connMan) {
        return connMan.getActiveNetwork();
    }

    /**
     * Empty body; calling it only triggers static initialization of this class.
     */
    public static void init() {}

    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }

    public static String[] getMessages(Notification.CarExtender.UnreadConversation conversation) {
        return conversation.getMessages();
    }

    public static String[] getParticipants(Notification.CarExtender.UnreadConversation conversation) {
        return conversation.getParticipants();
    }

    public static void setRippleRadius(RippleDrawable drawable, int radius) {
        drawable.setRadius(radius);
    }

    /**
     * Also targets layer index 1 and centers it within the drawable's bounds.
     */
    public static void setLayerGravity(LayerDrawable drawable) {
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        // Returns output devices only; inputs are excluded.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static Drawable loadIconDrawable(Icon ic, Context ctx) {
        return ic.loadDrawable(ctx);
    }

    public static void setExitTransition(PopupWindow window, Transition transition) {
        window.setExitTransition(transition);
    }

    public static Icon createIconFromContentUri(String uriString) {
        return Icon.createWithContentUri(uriString);
    }

    /**
     * The request code is fixed at 0, and no finish callback, handler or permission is passed.
     * Throws CanceledException if the PendingIntent is no longer valid.
     */
    public static void sendPendingIntent(PendingIntent pIntent, Context context, Intent intent, Bundle options) throws PendingIntent.CanceledException {
        pIntent.send(context, 0, intent, null, null, null, options);
    }

    /**
     * This also throws ClassCastException for a non-Icon; test with isIcon first.
     */
    public static Icon asIcon(Parcelable parcelable) {
        return (Icon)parcelable;
    }

    public static boolean isIcon(Parcelable parcelable) {
        return parcelable instanceof Icon;
    }

    public static int getDeviceType(AudioDeviceInfo outputDevice) {
        return outputDevice.getType();
    }
}
