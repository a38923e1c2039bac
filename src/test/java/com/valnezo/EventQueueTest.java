package com.valnezo;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    @Test
    public void partialReportKeepsOnlyInstancesStillWaiting() {
        EventQueue queue = new EventQueue();
        queue.add(new AdEventRecord(AdFormat.INITIAL, AdProvider.INITIAL, "inst-1"));
        queue.add(new AdEventRecord(AdFormat.INITIAL, AdProvider.INITIAL, "inst-2"));
        queue.add(new AdEventRecord(AdFormat.INTERSTITIAL, AdProvider.INITIAL, "inst-1"));
        queue.add(new AdEventRecord(AdFormat.IGNORED, AdProvider.INITIAL, "inst-2"));

        // Both instances got later records, but only one is still waiting, so the partial report
        // has one entry.
        JSONArray partial = queue.parse(AdMode.PARTIAL);
        assertEquals(1, partial.length());

        JSONArray full = queue.parse(AdMode.FULL);
        // Four records yield three entries in FULL; the third carries four fields.
        assertEquals(3, full.length());
        assertEquals(4, full.optJSONObject(2).length());
    }
}
