package com.qq.e.comm.plugin.pagecache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.pagecache2.PageBatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/** The disk-backed page cache base: page batches, the next page and the items' expiry windows. */
@RunWith(RobolectricTestRunner.class)
public class PageCacheBaseTest {

    /**
     * Item key for the expiry window, given in minutes below.
     */
    private static final String MINUTES = decrypt_string.decrypt(new int[]{11436, 205, 200, 243, 201, 212, 220, 197, 222, 201});
    /**
     * Item key for the time the item was cached, in epoch milliseconds below.
     */
    private static final String CACHED_AT = decrypt_string.decrypt(new int[]{17347, 162, 167, 128, 162, 160, 171, 166, 167,
            151, 170, 174, 166});

    /** Hands out the first item; nothing is refreshed or kept. */
    private static class FirstItemCache extends PageCacheBase {
        FirstItemCache() {
            super("pos1", AdItem2.NATIVE_EXPRESS);
        }

        @Override
        public JSONObject selectItem() {
            // Returns null on an empty list.
            return items.isEmpty() ? null : items.get(0);
        }

        @Override
        public boolean handleItem(JSONObject item) {
            return false;
        }

        @Override
        public void persistItem(JSONObject item) {
        }
    }

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * PageBatch takes a CopyOnWriteArrayList.
     */
    private static PageBatch batch(JSONObject... items) {
        return new PageBatch(new CopyOnWriteArrayList<>(Arrays.asList(items)));
    }

    @Test
    public void firstBatchStartsTheListLaterOnesAppendAndNextHandsOutTheSelectedItem() throws Exception {
        FirstItemCache cache = new FirstItemCache();
        JSONObject first = new JSONObject().put("n", 1);
        JSONObject second = new JSONObject().put("n", 2);

        // Even an empty cache answers next(), with an entry at position 1.
        assertEquals(1, cache.next().getPosition());
        // Non-zero beforehand, to show that adding pages resets the count to 0.
        cache.loadCount = 5;
        cache.addPages(batch(first), false);
        // The second batch appends to the first rather than replacing it.
        cache.addPages(batch(second), false);

        assertEquals(0, cache.loadCount);
        assertEquals(Arrays.asList(first, second), cache.getPageList().getItems());
        assertTrue(cache.containsItem(second));
        assertSame(first, cache.next().getData());
    }

    @Test
    public void itemIsAvailableOnlyWithinItsOwnExpiryWindow() throws Exception {
        long now = System.currentTimeMillis();
        FirstItemCache fresh = new FirstItemCache();
        // A 30-minute window: cached 1 minute ago is inside it, cached 31 minutes ago is 1 minute
        // past it.
        fresh.setPageList(batch(new JSONObject().put(MINUTES, 30).put(CACHED_AT, now - 60_000L)), false);
        FirstItemCache stale = new FirstItemCache();
        stale.setPageList(batch(new JSONObject().put(MINUTES, 30).put(CACHED_AT, now - 31 * 60_000L)), false);

        assertTrue(fresh.checkAvailable(false));
        assertFalse(stale.checkAvailable(false));
        // An empty cache is never available.
        assertFalse(new FirstItemCache().checkAvailable(false));
    }
}
