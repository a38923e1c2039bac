package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Template config cache: cached entries read back, and the names and contents it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigCacheTest {

    /**
     * Suffix added to each cache key to give its folder name.
     */
    private static final String SUFFIX = decrypt_string.decrypt(new int[]{34959, 208, 233, 237});
    private static final String TEMPLATES = decrypt_string.decrypt(new int[]{59555, 206, 199});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * Cache folder for a key: the cache dir, then key plus suffix.
     */
    private static File folder(String key) {
        return new File(FileUtil.getCacheDir(), key + SUFFIX);
    }

    @Test
    public void cachedEntryIsReadBackWithItsSource() throws Exception {
        // One good entry, one that is not JSON, and a file just outside the folder to probe an
        // escaping name.
        FileUtil.writeString(new File(folder(TEMPLATES), "t1"), "{\"a\":1}");
        FileUtil.writeString(new File(folder(TEMPLATES), "bad"), "not json");
        FileUtil.writeString(new File(FileUtil.getCacheDir(), "outside"), "{\"a\":1}");
        ConfigCache cache = new ConfigCache();

        // Mode 2 finds the file written under TEMPLATES and the entry keeps 2 as its mode; mode 1
        // does not find it.
        AdExtras entry = cache.readEntry(2, "t1");
        assertNotNull(entry);
        assertEquals(2, entry.getMode());
        assertNull(cache.readEntry(1, "t1"));
        assertNull(cache.readEntry(2, "missing"));
        // Content that is not JSON gives null rather than an error.
        assertNull(cache.readEntry(2, "bad"));
        // A name that climbs out of the folder is refused even though the file exists.
        assertNull(cache.readEntry(2, "../outside"));
    }
}
