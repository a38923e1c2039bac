package com.bytedance.sdk.component.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.component.net.ComponentLoader;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsCacheTest {

    /**
     * In-memory device info. Values are saved through String.valueOf, so numbers are read back as
     * text.
     */
    private static class DeviceInfo implements LoadCallback {
        final int id;
        final String[] servers;
        final Map<String, String> values = new HashMap<>();

        DeviceInfo(int id, String[] servers) {
            this.id = id;
            this.servers = servers;
        }

        @Override
        public int getLoaderId() {
            return id;
        }

        @Override
        public String[] getServerList() {
            return servers;
        }

        @Override
        public String getValue(Context context, String key, String defaultVal) {
            return values.containsKey(key) ? values.get(key) : defaultVal;
        }

        @Override
        public void saveValues(Context context, Map<String, ?> store) {
            for (Map.Entry<String, ?> e : store.entrySet()) {
                values.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    /**
     * Nested payload with the two limits inside a settings object, under encoded key names.
     */
    private static JSONObject payload(int limitCount, int batchSize) throws Exception {
        JSONObject settings = new JSONObject();
        settings.put(decrypt_string.decrypt(new int[]{37941, 71, 80, 68, 106, 65, 90, 106, 86, 91, 65}), limitCount);
        settings.put(decrypt_string.decrypt(new int[]{25264, 194, 213, 193, 239, 213, 194, 194, 239, 211, 222, 196}), batchSize);
        JSONObject data = new JSONObject();
        data.put(decrypt_string.decrypt(new int[]{55389, 41, 51, 62, 2, 62, 50, 51, 59, 52, 58}), settings);
        return data;
    }

    @Test
    public void loaderInitHandsDeviceInfoToReportScheduler() {
        Context context = RuntimeEnvironment.getApplication();
        String[] servers = {"a.test", "b.test"};
        // init registers the device info under its loader id, and the scheduler for that id
        // reports the same server list.
        new ComponentLoader.Builder().build().init(context, true, new DeviceInfo(31, servers));
        assertArrayEquals(servers, ConfigProvider.getInstance().getScheduler(31, context).getUrls());

        new ComponentLoader.Builder().build().init(context, true, new DeviceInfo(32, null));
        // A null server list must come back as an empty array, not null.
        assertEquals(0, ConfigProvider.getInstance().getScheduler(32, context).getUrls().length);
    }

    @Test
    public void appliedSettingsArePersistedAndRestored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfo info = new DeviceInfo(41, null);
        new ComponentLoader.Builder().build().init(context, true, info);

        // true enables the cache. With false, as in the last test, applied settings are ignored.
        ConfigManager manager = new ConfigManager(context, true, 41);
        manager.applyConfig(payload(3, 4));
        // The first payload value lands in timeoutSeconds and the second in maxBatchSize.
        assertEquals(3, manager.getCache().timeoutSeconds);
        assertEquals(4, manager.getCache().maxBatchSize);

        // New managers with the same id read the persisted values back, both through
        // loadCachedConfig and through refreshConfig.
        ConfigManager restored = new ConfigManager(context, true, 41);
        restored.loadCachedConfig();
        assertEquals(3, restored.getCache().timeoutSeconds);
        ConfigManager refreshed = new ConfigManager(context, true, 41);
        refreshed.refreshConfig();
        assertEquals(4, refreshed.getCache().maxBatchSize);

        // A payload without settings keeps the applied config.
        manager.applyConfig(new JSONObject());
        assertEquals(3, manager.getCache().timeoutSeconds);
    }

    @Test
    public void disabledCacheIgnoresAppliedSettings() throws Exception {
        ConfigManager manager = new ConfigManager(RuntimeEnvironment.getApplication(), false, 42);
        manager.applyConfig(payload(7, 8));
        // A disabled cache keeps the defaults of a new CacheConfig.
        assertEquals(new CacheConfig().timeoutSeconds, manager.getCache().timeoutSeconds);
    }
}
