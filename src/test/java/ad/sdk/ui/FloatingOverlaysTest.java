package ad.sdk.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.common.decrypt_string;
import com.hjq.window.EasyWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floating overlays over the floating-window library: an entry already on screen is not
 * shown twice, and dismissing takes the overlay's window away. (Their layouts are looked up by
 * names the build does not carry, so the inflating paths are not run here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingOverlaysTest {

    private static EasyWindow<?> showWindow(Activity activity, String tag) {
        EasyWindow<?> window = EasyWindow.with(activity).setContentView(new View(activity)).setTag(tag).setDraggable();
        window.show();
        return window;
    }

    @Test
    public void entryIsShownOnceAndDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String tag = decrypt_string.decrypt(new int[]{13175, 52, 63, 54, 57, 52, 50, 49, 59, 56, 54, 35, 62, 57, 48});
        EasyWindow<?> window = showWindow(activity, tag);

        FloatWindowHelper.getInstance().showFloatingEntry(activity, 10, 10, "tip");
        assertTrue(EasyWindow.existShowingByTag(tag));

        FloatWindowHelper.getInstance().dismiss();
        assertFalse(window.isShowing());
        assertFalse(EasyWindow.existShowingByTag(tag));
    }

    @Test
    public void privacyMenuIsDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EasyWindow<?> window = showWindow(activity, decrypt_string.decrypt(new int[]{43604, 18, 24, 27, 21, 0, 29, 26, 19}));

        PrivacyPopupHelper.getInstance().dismiss();

        assertFalse(window.isShowing());
    }
}
