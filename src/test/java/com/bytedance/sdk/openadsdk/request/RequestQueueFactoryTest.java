package com.bytedance.sdk.openadsdk.request;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.component.imageloader.DiskCache;
import com.bytedance.sdk.component.imageloader.ImageConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestQueueFactoryTest {

    @Before
    public void setUp() {
        // The factory builds its cache on the SDK context, so the context is set first.
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void imageQueueMemoryCacheIsKeptBetweenTenAndEightyMegabytes() {
        ImageConfig config = RequestQueueFactory.buildRequestQueue();

        DiskCache cache = config.getDiskCache();
        // The bounds are 10 × 1024 × 1024 = 10485760 and 80 × 1024 × 1024 = 83886080; only the
        // range is checked, not an exact value.
        assertTrue(cache.getMemoryLimit() >= 10485760 && cache.getMemoryLimit() <= 83886080);
    }
}
