package com.bytedance.sdk.component.net.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.config.ConfigProvider;
import com.bytedance.sdk.component.config.LoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigFetcherTest {

    // The host's device info keeps the values of each app id.
    private static class HostStore implements LoadCallback {
        final Map<String, Object> values = new HashMap<>();

        @Override
        public String getValue(Context context, String key, String defaultVal) {
            // String.valueOf turns raw stored objects into text, since saveValues keeps them
            // unconverted.
            return values.containsKey(key) ? String.valueOf(values.get(key)) : defaultVal;
        }

        @Override
        public void saveValues(Context context, Map<String, ?> store) {
            values.putAll(store);
        }
    }

    @Before
    public void setUp() {
        // Each of app ids 7, 8 and 9 gets its own store, so the tests never see each other's
        // values.
        for (int id = 7; id <= 9; id++) {
            ConfigProvider.getInstance().getSettings(id).setConfig(new HostStore());
        }
    }

    @Test
    public void savedSettingIsReadBackPerApp() {
        Context context = RuntimeEnvironment.getApplication();
        // Type 1 is saved for app 7 and must read back unchanged.
        ConfigFetcher.reportEvent(context, 1, "{\"v\":2}", 7);

        assertEquals("{\"v\":2}", ConfigFetcher.fetchValue(context, 1, 7));
        // Another app id has its own store and still gives the default.
        assertNotEquals("{\"v\":2}", ConfigFetcher.fetchValue(context, 1, 8));
    }

    @Test
    public void otherTypesAreNeitherSavedNorRead() {
        Context context = RuntimeEnvironment.getApplication();
        // The default is read before any save, so the test holds whatever that default is.
        String fallback = ConfigFetcher.fetchValue(context, 1, 9);
        ConfigFetcher.reportEvent(context, 2, "{\"v\":3}", 9);

        assertEquals(fallback, ConfigFetcher.fetchValue(context, 1, 9));
        // Type 2 was neither saved nor is it readable. Both reads still give the default.
        assertEquals(fallback, ConfigFetcher.fetchValue(context, 2, 9));
    }
}
