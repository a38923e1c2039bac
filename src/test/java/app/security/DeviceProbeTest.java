package app.security;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The probes stay off from API 33: nothing is bound and no result is reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceProbeTest {

    @Test
    public void probesAreSkippedFromApi33() {
        Application app = RuntimeEnvironment.getApplication();

        // fail() in the callback turns any delivered result into a test failure.
        new PackageBindQuery(app).query(result -> fail("no result expected"));

        // The shadow records every bound service connection; none may exist.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        // The manager holds no result either.
        assertNull(ProbeManager.getInstance(app).getResult());
    }
}
