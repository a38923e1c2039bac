package com.efs.sdk.net.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.common.decrypt_string;
import com.efs.sdk.net.model.NetMetricsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Response streams handed to the monitor's intercept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetMonitorTest {
    // a content type that BodyCollector buffers
    private static final String BUFFERED_TYPE = decrypt_string.decrypt(new int[]{7409, 133, 148, 137, 133});

    @Test
    public void responseWithoutBodyPassesThrough() {
        String url = "http://127.0.0.1/empty";

        assertNull(NetMonitor.getInstance().intercept(url, BUFFERED_TYPE, null, null));
        assertEquals(0, NetMetricsManager.getInstance().getMetrics(url).responseSize);
    }
}
