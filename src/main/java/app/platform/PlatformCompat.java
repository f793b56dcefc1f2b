/*
 * Static one-call wrappers around Android platform methods, each taking the target object as a
 * parameter and delegating directly. They cover permission checks, StaticLayout builder setup,
 * LayerDrawable layer placement, system service lookup, media description URIs and StrictMode
 * configuration. The system service getters return Object, so callers cast the result themselves.
 */
package app.platform;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.Gravity;

import android.app.Activity;

public abstract class PlatformCompat {
    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int getThemeColor(Resources resources, Resources.Theme theme) {
        // Resolves a fixed color resource id against the given theme, so themed attributes in the
        // color apply.
        return resources.getColor(2131099765, theme);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int end, TextPaint textPaint, int width) {
        // Lays out the text from index 0 up to, but not including, end.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    public static void setLayerGravityCenter(LayerDrawable drawable) {
        // Index 1 targets the drawable's second layer, which must exist.
        drawable.setLayerGravity(1, Gravity.CENTER);
    }

    /**
     * Sizes the second layer in pixels, as with setLayerGravityCenter.
     */
    public static void setLayerSize(LayerDrawable drawable, int width, int height) {
        drawable.setLayerSize(1, width, height);
    }

    public static void setMediaDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void setLayoutAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setLayoutIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so callers check the SDK level
     * first.
     */
    public static boolean shouldShowPostNotificationsRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED for the calling app, like the media location
     * check.
     */
    public static int checkUpdateDeviceStatsPermission(Context vararg) { return vararg.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS"); }

    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }
}
