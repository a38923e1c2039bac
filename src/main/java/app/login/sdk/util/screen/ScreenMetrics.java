package app.login.sdk.util.screen;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the screen an activity is shown on, in pixels.
 */
public class ScreenMetrics {
    private final int width;
    private final int height;

    private ScreenMetrics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ScreenMetrics getInstance(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Pixels, not dp, read once: after a rotation or other configuration change, get a new
        // instance.
        return new ScreenMetrics(dm.widthPixels, dm.heightPixels);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
