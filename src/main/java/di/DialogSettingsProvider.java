/*
 * Builds a new DialogSettings object on each get call, sizing the dialog from the current screen
 * metrics and choosing one of several fixed layouts by the index given at construction. The
 * metrics come from the DisplayMetricsProvider, so every call reads the display afresh. Each case
 * caps height and width as fractions of the screen's pixel size, sets weights, gravity, window
 * flags and window size values, and sets three boolean switches to one shared value. Indices above
 * 6, and negative ones, fall to the default layout.
 */
package di;

import app.support.AppModule;

import android.util.DisplayMetrics;

import dialog.DialogSettings;

import javax.inject.Provider;

/**
 * The product depends only on caseIndex and on the screen size at the moment get runs.
 */
public final class DialogSettingsProvider implements Provider {
    /**
     * Picks the layout in get; 0 to 6 have their own cases and any other value uses the default.
     */
    public final int caseIndex;
    public final DisplayMetricsProvider metricsProvider;

    @Override
    public Object get() {
        // Fetched before the switch so every case casts the same metrics object; each cast expects
        // the metrics provider to return DisplayMetrics.
        Object displayMetrics = this.metricsProvider.get();
        DialogSettings result = null;
        switch (caseIndex) {
            // Layout that caps height at half the screen and width at 90 percent; for a 1080 by
            // 1920 screen that gives maxHeight 960 and maxWidth 972, the int cast dropping any
            // fraction. Cases 0 and 1 set identical values.
            case 0: {
                result = new DialogSettings();
                result.heightWeight = 0.3F;
                result.widthWeight = 0.3F;
                result.maxHeight = (int) (0.5F * (float) ((DisplayMetrics) displayMetrics).heightPixels);
                result.maxWidth = (int) (0.9F * (float) ((DisplayMetrics) displayMetrics).widthPixels);
                result.gravity = 48;
                result.windowFlags = 65824;
                result.windowWidth = -1;
                result.windowHeight = -2;
                // One Boolean value turns background, animation and auto-dismiss on together here;
                // the later cases turn all three off the same way.
                Boolean boolValue = true;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            case 1: {
                result = new DialogSettings();
                result.heightWeight = 0.3F;
                result.widthWeight = 0.3F;
                result.maxHeight = (int) (0.5F * (float) ((DisplayMetrics) displayMetrics).heightPixels);
                result.maxWidth = (int) (0.9F * (float) ((DisplayMetrics) displayMetrics).widthPixels);
                result.gravity = 48;
                result.windowFlags = 65824;
                result.windowWidth = -1;
                result.windowHeight = -2;
                Boolean boolValue = true;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            case 2: {
                result = new DialogSettings();
                // The 0.8 literal is a double, so this product is computed in double before
                // truncation; a 1920-pixel height gives 1536.
                result.maxHeight = (int) (0.8 * ((DisplayMetrics) displayMetrics).heightPixels);
                // Width is capped at the full screen width, unlike the fractional width caps of
                // the other cases.
                result.maxWidth = ((DisplayMetrics) displayMetrics).widthPixels;
                result.heightWeight = 1.0F;
                result.widthWeight = 0.5F;
                result.gravity = 17;
                result.windowFlags = 327970;
                result.windowWidth = -2;
                result.windowHeight = -2;
                Boolean boolValue = false;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            case 3: {
                result = new DialogSettings();
                result.maxHeight = (int) (0.8 * ((DisplayMetrics) displayMetrics).heightPixels);
                // Width cap of 70 percent: a 1080-pixel width gives 756.
                result.maxWidth = (int) (0.7f * (float) ((DisplayMetrics) displayMetrics).widthPixels);
                result.heightWeight = 0.6f;
                result.widthWeight = 1.0f;
                result.gravity = 17;
                result.windowFlags = 327970;
                result.windowWidth = -2;
                result.windowHeight = -2;
                Boolean boolValue = false;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            // Centered layout at 90 percent of both dimensions with equal 0.8 weights; the default
            // case repeats exactly these values.
            case 4: {
                result = new DialogSettings();
                result.maxHeight = (int) (0.9f * (float) ((DisplayMetrics) displayMetrics).heightPixels);
                result.maxWidth = (int) (0.9f * (float) ((DisplayMetrics) displayMetrics).widthPixels);
                result.widthWeight = 0.8f;
                result.heightWeight = 0.8f;
                result.gravity = 17;
                result.windowFlags = 327938;
                result.windowWidth = -2;
                result.windowHeight = -2;
                Boolean boolValue = false;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            case 5: {
                result = new DialogSettings();
                result.maxHeight = (int) (0.8 * ((DisplayMetrics) displayMetrics).heightPixels);
                result.maxWidth = ((DisplayMetrics) displayMetrics).widthPixels;
                result.heightWeight = 1.0F;
                result.widthWeight = 0.4F;
                result.gravity = 17;
                result.windowFlags = 327938;
                // Only this case sets both window size fields to -1; the others use -2 for the
                // height or for both.
                result.windowWidth = -1;
                result.windowHeight = -1;
                Boolean boolValue = false;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            case 6: {
                result = new DialogSettings();
                result.maxHeight = (int) (0.8 * ((DisplayMetrics) displayMetrics).heightPixels);
                result.maxWidth = (int) (0.7f * (float) ((DisplayMetrics) displayMetrics).widthPixels);
                result.heightWeight = 0.6f;
                result.widthWeight = 0.9f;
                result.gravity = 17;
                result.windowFlags = 327938;
                result.windowWidth = -1;
                result.windowHeight = -2;
                Boolean boolValue = false;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
            // Reached for any index outside 0 to 6.
            default: {
                result = new DialogSettings();
                result.maxHeight = (int) (0.9f * (float) ((DisplayMetrics) displayMetrics).heightPixels);
                result.maxWidth = (int) (0.9f * (float) ((DisplayMetrics) displayMetrics).widthPixels);
                result.widthWeight = 0.8f;
                result.heightWeight = 0.8f;
                result.gravity = 17;
                result.windowFlags = 327938;
                result.windowWidth = -2;
                result.windowHeight = -2;
                Boolean boolValue = false;
                result.backgroundEnabled = boolValue;
                result.animate = boolValue;
                result.autoDismiss = boolValue;
                break;
            }
        }

        return result;
    }

    /**
     * n becomes caseIndex and fixes which layout every later get call builds.
     */
    public DialogSettingsProvider(AppModule appModule, DisplayMetricsProvider provider, int n) {
        super();
        this.caseIndex = n;
        this.metricsProvider = provider;
    }
}
