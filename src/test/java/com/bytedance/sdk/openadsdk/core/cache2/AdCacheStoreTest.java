package com.bytedance.sdk.openadsdk.core.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCacheStoreTest {
    private static final String SLOT = "slot-a";
    private AdCacheStore store;

    @Before
    public void setUp() {
        store = new AdCacheStore();
        store.clearAll(null);
    }

    private static AdCache.AdCacheQuery query(int maxCount) {
        return new AdCache.AdCacheQuery("reward", maxCount, AdCache.SortType.LATEST,
                AdCache.OrderType.ORDER_BY_EXPIRE, false, false);
    }

    private static AdCache.AdCacheResult ad(String id, long time, long expireTime) {
        return new AdCache.AdCacheResult(id, time, expireTime, id);
    }

    @Test
    public void latestUnexpiredAdIsServed() {
        long now = System.currentTimeMillis();
        store.add(SLOT, ad("old", now - 2000, now + 60000), false, 0, query(3));
        store.add(SLOT, ad("new", now - 1000, now + 60000), false, 0, query(3));

        assertTrue(store.hasAvailable(SLOT, query(3)));
        assertEquals("new", store.getBest(SLOT, query(3)).id);
    }

    @Test
    public void expiredAdIsNotAvailableAndIsRemoved() {
        long now = System.currentTimeMillis();
        store.add(SLOT, ad("gone", now - 5000, now - 1), false, 0, query(3));

        assertFalse(store.hasAvailable(SLOT, query(3)));
        assertNull(store.getBest(SLOT, query(3)));
        store.removeExpired(SLOT, query(3));
        store.add(SLOT, ad("fresh", now, now + 60000), false, 0, query(1));
        assertEquals("fresh", store.getBest(SLOT, query(1)).id);
    }

    @Test
    public void fullCacheMakesRoomForTheNewAd() {
        long now = System.currentTimeMillis();
        store.add(SLOT, ad("a", now - 3000, now + 60000), false, 0, query(2));
        store.add(SLOT, ad("b", now - 2000, now + 60000), false, 0, query(2));
        store.add(SLOT, ad("c", now - 1000, now + 60000), false, 0, query(2));

        assertEquals("c", store.getBest(SLOT, query(2)).id);
        store.remove(SLOT, "c");
        assertEquals("b", store.getBest(SLOT, query(2)).id);
        store.remove(SLOT, "b");
        assertFalse(store.hasAvailable(SLOT, query(2)));
    }

    @Test
    public void zeroLimitStoresNothing() {
        long now = System.currentTimeMillis();
        store.add(SLOT, ad("a", now, now + 60000), false, 0, query(0));

        assertFalse(store.hasAvailable(SLOT, query(0)));
    }
}
