package app.adinfo.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;

import com.soldevel.rhsdk.util.PlaqueViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading a native ad's texts, and the ad views PlaqueViewUtils keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdInfoReaderTest {

    @Test
    public void objectsThatAreNoAdYieldNoCreative() {
        assertNull(NativeAdInfoReader.getInstance().parseAdInfoFromWrapper(new Object()));
        assertNull(NativeAdInfoReader.getInstance().parseAdInfoFromView(new Object()));
    }

    @Test
    public void plaqueViewsAreKeptWeaklyWithTheScreenSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button install = new Button(activity);
        PlaqueViewUtils.setFullBtnView(install);

        assertEquals(install, PlaqueViewUtils.btnAdInstallView.get());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, PlaqueViewUtils.getScreanWith(activity));
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, PlaqueViewUtils.getScreanHeight(activity));
    }
}
