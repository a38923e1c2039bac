package app.adinfo.reader;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reading a native ad's texts, and the ad views PlaqueViewUtils keeps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdInfoReaderTest {

    @Test
    public void objectsThatAreNoAdYieldNoCreative() {
        // A plain Object is neither an ad wrapper nor an ad view, so both readers must return null
        // rather than throw.
        assertNull(NativeAdInfoReader.getInstance().parseAdInfoFromWrapper(new Object()));
        assertNull(NativeAdInfoReader.getInstance().parseAdInfoFromView(new Object()));
    }
}
