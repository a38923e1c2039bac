package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Template file cache: the version index, reads by version and by name, and their status codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataCacheTest {

    private static final String SEP = decrypt_string.decrypt(new int[]{41443, 188});

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static File versionDir(AdItem2 item) {
        return new File(FileUtil.getPluginDataDir(), item.type + decrypt_string.decrypt(new int[]{35572, 171, 155, 152}));
    }

    private static File remoteDir(AdItem2 item) {
        return new File(FileUtil.getPluginDataDir(), item.type + decrypt_string.decrypt(new int[]{36964, 59, 2, 6}));
    }

    @Test
    public void indexKeepsHighestVersionAndReadsIt() throws Exception {
        FileUtil.writeString(new File(versionDir(AdItem2.SPLASH), "k" + SEP + "1"), "{\"v\":1}");
        FileUtil.writeString(new File(versionDir(AdItem2.SPLASH), "k" + SEP + "3"), "{\"v\":3}");
        FileUtil.writeString(new File(versionDir(AdItem2.SPLASH), "junk"), "{}");
        LocalDataCache cache = new LocalDataCache();
        assertEquals(14, (int) cache.readEntry(AdItem2.SPLASH, "k").first);

        cache.initIndex(AdItem2.SPLASH);
        Pair<Integer, JSONObject> entry = cache.readEntry(AdItem2.SPLASH, "k");
        assertEquals(0, (int) entry.first);
        assertEquals(3, entry.second.getInt("v"));
        assertEquals(13, (int) cache.readEntry(AdItem2.SPLASH, "other").first);
        assertEquals(1, cache.listEntries(AdItem2.SPLASH).length());
        assertNull(cache.listEntries(AdItem2.NATIVE));
    }

    @Test
    public void missingVersionFallsBackToIndexedOne() throws Exception {
        FileUtil.writeString(new File(versionDir(AdItem2.NATIVE), "t" + SEP + "2"), "{\"v\":2}");
        LocalDataCache cache = new LocalDataCache();
        cache.initIndex(AdItem2.NATIVE);

        assertNotNull(cache.loadItem(AdItem2.NATIVE, new AdExtras("t", 5), false));
        assertEquals(true, cache.isNewer(AdItem2.NATIVE, new AdExtras("t", 5)));
        assertEquals(false, cache.isNewer(AdItem2.NATIVE, new AdExtras("t", 2)));

        new File(versionDir(AdItem2.NATIVE), "t" + SEP + "2").delete();
        AdExtras missing = new AdExtras("t", 5);
        assertNull(cache.loadItem(AdItem2.NATIVE, missing, false));
        // The indexed version's own code (15, no file) plus 100.
        assertEquals(115, missing.errorCode);
    }

    @Test
    public void loadByNameCombinesFileAndConfigCodes() throws Exception {
        FileUtil.writeString(new File(remoteDir(AdItem2.UNIFIED_BANNER), "bad"), "not json");
        FileUtil.writeString(new File(remoteDir(AdItem2.UNIFIED_BANNER), "good"), "{\"v\":1}");
        LocalDataCache cache = new LocalDataCache();

        AdExtras good = cache.loadItemByName(AdItem2.UNIFIED_BANNER, "good", true);
        assertEquals(2, good.getMode());
        assertEquals(-1, good.errorCode);
        // Bad file JSON (5) and no built-in config (10).
        assertEquals(510, cache.loadItemByName(AdItem2.UNIFIED_BANNER, "bad", false).errorCode);
        assertEquals(10, cache.loadItemByName(AdItem2.UNIFIED_BANNER, "none", false).errorCode);
        assertEquals(1300, cache.loadItemByName(AdItem2.UNIFIED_BANNER, "none", true).errorCode);
    }

    @Test
    public void savingAKeyKeepsTheFilesOfALongerKey() throws Exception {
        File longer = new File(versionDir(AdItem2.INTERSTITIAL), "ab" + SEP + "1");
        FileUtil.writeString(longer, "{\"v\":1}");
        LocalDataCache cache = new LocalDataCache();
        cache.initIndex(AdItem2.INTERSTITIAL);

        cache.saveItem(AdItem2.INTERSTITIAL, new AdExtras("a", 2));
        // The write runs on the single background thread; a later task there runs after it.
        ThreadPools.backgroundExecutor.submit(new Runnable() {
            public void run() {
            }
        }).get();

        assertTrue(new File(versionDir(AdItem2.INTERSTITIAL), "a" + SEP + "2").exists());
        assertTrue(longer.exists());
    }
}
