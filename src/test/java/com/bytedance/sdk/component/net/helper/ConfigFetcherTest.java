package com.bytedance.sdk.component.net.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigFetcherTest {

    @Test
    public void savedSettingIsReadBackPerApp() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigFetcher.reportEvent(context, 1, "{\"v\":2}", 7);

        assertEquals("{\"v\":2}", ConfigFetcher.fetchValue(context, 1, 7));
        // Another app id has its own store and still gives the default.
        assertNotEquals("{\"v\":2}", ConfigFetcher.fetchValue(context, 1, 8));
    }

    @Test
    public void otherTypesAreNeitherSavedNorRead() {
        Context context = RuntimeEnvironment.getApplication();
        String fallback = ConfigFetcher.fetchValue(context, 1, 9);
        ConfigFetcher.reportEvent(context, 2, "{\"v\":3}", 9);

        assertEquals(fallback, ConfigFetcher.fetchValue(context, 1, 9));
        assertEquals(fallback, ConfigFetcher.fetchValue(context, 2, 9));
    }
}
