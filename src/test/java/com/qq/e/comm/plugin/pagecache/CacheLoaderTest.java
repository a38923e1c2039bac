package com.qq.e.comm.plugin.pagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.flow.model.AdPlacement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The page cache loaders pick among the R, V and T sources by priority, within a load timeout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheLoaderTest {

    /**
     * Records each reported item; createItem returning null marks an entry as not ready.
     */
    static class Results implements CacheListener<String> {
        final List<String> results = new ArrayList<>();
        List<AdItem> lastFail;
        AdItem lastOutOfRange;

        public String createItem(AdItem entry) {
            // An entry without payload has no ad ready.
            return entry.getPayload();
        }

        public void onResult(String item, AdItem success, List<AdItem> fail, AdItem outOfRange) {
            results.add(item);
            lastFail = fail;
            lastOutOfRange = outOfRange;
        }

        public void notifySuccess(String item, int index) {
        }

        public void notifyError(String item, int adLevel, String errMsg) {
        }
    }

    private final Results listener = new Results();

    /** A config entry with the given runtime priority, configured score and ad payload. */
    private static AdItem entry(int priority, int score, String payload) throws JSONException {
        // The score goes in as configuration and the priority is set separately at runtime, so the
        // two can differ.
        AdItem item = new AdItem(new JSONObject().put(decrypt_string.decrypt(new int[]{25810, 162, 160, 187, 177, 183}), score),
                payload, false, 0, 0);
        item.setPriority(priority);
        return item;
    }

    private static List<AdItem> entries(AdItem... items) {
        List<AdItem> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    private static AdPlacement placement(List<AdItem> r, List<AdItem> v, List<AdItem> t, int timeout) {
        return new AdPlacement(r, v, t, timeout, 1, 1, 0, 10, null);
    }

    /**
     * idleFor advances the main looper's clock and runs whatever falls due, so timeouts fire at
     * exact times.
     */
    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void vWinsAtOrAboveRAndTOnceTheTimeoutEndsTheWait() throws JSONException {
        AdItem v = entry(5, 9, "v-ad");
        // V's priority 5 raises T's floor above T's only entry, so T has nothing to load.
        new PriorityCacheLoader<>(placement(entries(entry(3, 3, "r-ad")), entries(v),
                entries(entry(0, 4, "t-ad")), 3000), listener).start();

        // V is ready with the top priority, yet nothing is reported before the 3000 ms timeout.
        advance(2999);
        assertTrue(listener.results.isEmpty());

        advance(1);
        assertEquals(List.of("v-ad"), listener.results);
    }

    @Test
    public void zeroTimeoutWaitsFiveSecondsForAMissingSource() throws JSONException {
        // R has the highest priority but a null payload, so it never becomes ready.
        AdItem notReady = entry(8, 8, null);
        new PriorityCacheLoader<>(placement(entries(notReady), entries(entry(1, 1, "v-ad")),
                entries(entry(0, 3, "t-ad")), 0), listener).start();

        // A timeout of 0 means a 5000 ms wait: nothing has been reported at 4999 ms.
        advance(4999);
        assertTrue(listener.results.isEmpty());

        advance(1);
        // R never loaded, so T wins; R's entry is passed on as a failure.
        assertEquals(List.of("t-ad"), listener.results);
        assertEquals(List.of(notReady), listener.lastFail);
    }

    @Test
    public void simpleLoaderStartsTAfterRAndVAndPassesTheOutOfRangeEntryToR() throws JSONException {
        // Score 3 is below T's floor of 5, so this entry is out of range.
        AdItem low = entry(0, 3, "t-low-ad");
        // The result is checked without advancing the looper, so this loader reports from within
        // start().
        new SimpleCacheLoader<>(placement(entries(entry(5, 5, "r-ad")),
                entries(entry(1, 1, "v-ad")), entries(low, entry(0, 5, "t-ad")), 3000), listener).start();

        // T's floor is max(V, R) = 5: its score-5 entry ties R, and R wins.
        assertEquals(List.of("r-ad"), listener.results);
        assertEquals(low, listener.lastOutOfRange);
    }
}
