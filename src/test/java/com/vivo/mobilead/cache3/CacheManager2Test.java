package com.vivo.mobilead.cache3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.vivo.mobilead.diskcache.CacheItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManager2Test {

    @Test
    public void storesEvictsAndDropsNullEntries() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the cache an external directory inside the app's files dir to work with.
        ShadowEnvironment.addExternalDir(context.getFilesDir().getPath() + "/sdcard");
        CacheManager2 cache = CacheManager2.getInstance();
        // 1 << 20 is 1048576.
        cache.init(context, 10, 1 << 20);

        cache.put("img", new CacheItem(new byte[]{1, 2, 3}));
        assertArrayEquals(new byte[]{1, 2, 3}, cache.getEntry("img").getData());

        // A null item stores nothing, so the lookup answers null.
        cache.put("none", null);
        assertNull(cache.getEntry("none"));

        // Evicting an empty key changes nothing and does not throw; "img" stays until the next
        // line.
        cache.evict("");
        cache.evict("img");
        assertNull(cache.getEntry("img"));
    }
}
