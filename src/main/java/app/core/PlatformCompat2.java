package app.core;

import android.app.Notification;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.graphics.BlendMode;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * These are thin wrappers around platform APIs added in API level 29. Calling code must only reach
 * them on devices at that level or higher.
 */
public abstract class PlatformCompat2 {
    public static int bottomInset(Insets insets) { return insets.bottom; }
    /**
     * Flags come first here. The platform call takes the executor before the connection.
     */
    public static boolean bindServiceCompat(int i, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) { return context.bindService(intent, i, executor, serviceConnection); }
    public static boolean canScrollHorizontally(TextView textView) { return textView.isHorizontallyScrollable(); }
    /**
     * Throws ClassCastException if obj is not a RoleManager.
     */
    public static RoleManager castRoleManager(Object obj) { return (RoleManager) obj; }
    /**
     * "android.app.role.HOME" is the role for the default home app, also used by the two checks
     * below.
     */
    public static Intent createHomeRoleIntent(RoleManager roleManager) { return roleManager.createRequestRoleIntent("android.app.role.HOME"); }
    /**
     * The platform throws for sockets it does not support, so check isSocketSupported first.
     */
    public static void enableSessionTickets(SSLSocket sSLSocket) { SSLSockets.setUseSessionTickets(sSLSocket, true); }
    /**
     * Returns null before the handshake completes and an empty string when no protocol was
     * negotiated.
     */
    public static String getNegotiatedProtocol(SSLSocket sSLSocket) { return sSLSocket.getApplicationProtocol(); }
    public static String getOpPackage(Context context) { return context.getOpPackageName(); }
    public static boolean isHomeRoleAvailable(RoleManager roleManager) { return roleManager.isRoleAvailable("android.app.role.HOME"); }
    public static boolean isHomeRoleHeld(RoleManager roleManager) { return roleManager.isRoleHeld("android.app.role.HOME"); }
    public static int leftInset(Insets insets) { return insets.left; }
    public static Insets opticalInsetsOf(Drawable drawable) { return drawable.getOpticalInsets(); }
    /**
     * Only image types are requested. The null cancellation signal means the open cannot be
     * cancelled.
     */
    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException { return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null); }
    public static void setAlpnProtocols(SSLParameters sSLParameters, String[] strArr) { sSLParameters.setApplicationProtocols(strArr); }
    public static void setClippedToScreen(PopupWindow popupWindow, boolean z) { popupWindow.setIsClippedToScreen(z); }
    public static void setContextual(Notification.Action.Builder builder, boolean z) { builder.setContextual(z); }
    public static void setEpicenterRect(PopupWindow popupWindow, Rect rect) { popupWindow.setEpicenterBounds(rect); }
    public static void setTintBlendMode(Drawable drawable, BlendMode blendMode) { drawable.setTintBlendMode(blendMode); }
    public static void setTouchModalEnabled(PopupWindow popupWindow, boolean z) { popupWindow.setTouchModal(z); }
    public static SurfaceControl surfaceControlOf(SurfaceView surfaceView) { return surfaceView.getSurfaceControl(); }
    public static int rightInset(Insets insets) { return insets.right; }
    public static TextDirectionHeuristic textDirectionHeuristicOf(TextView textView) { return textView.getTextDirectionHeuristic(); }
    public static int topInset(Insets insets) { return insets.top; }
    public static Insets insetsOf(int left, int top, int right, int bottom) { return Insets.of(left, top, right, bottom); }
    public static boolean isSocketSupported(SSLSocket sSLSocket) { return SSLSockets.isSupportedSocket(sSLSocket); }
    /**
     * The prefix is null, so str must be a fully qualified class name.
     */
    public static View inflateView(LayoutInflater layoutInflater, Context context, String str, AttributeSet attributeSet) throws ClassNotFoundException { return layoutInflater.createView(context, str, null, attributeSet); }
    public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN; }
    public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT; }
    public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT; }
    public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() { return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP; }
}
