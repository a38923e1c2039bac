package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventHistoryTest {

    private static HistoryEvent event(HistoryEventType type, String format, AdFormat recordType, String instance) {
        // All events share bundle and provider; the ad id is "ad-" plus the instance.
        return new HistoryEvent(type, format, recordType, "bundle", instance, AdProvider.INITIAL, "ad-" + instance);
    }

    @Test
    public void groupsRecordsByFormatAndCountsOpenEvents() throws Exception {
        EventHistory history = new EventHistory();
        assertFalse(history.getHasRecords());

        history.onRecord(event(HistoryEventType.STARTED, "banner", AdFormat.INTERSTITIAL, "inst1"));
        history.onRecord(event(HistoryEventType.STARTED, "interstitial", AdFormat.INTERSTITIAL, "inst2"));
        history.onRecord(event(HistoryEventType.COMPLETED, "banner", AdFormat.INTERSTITIAL, "inst1"));

        // FULL lists both formats, one key each, with banner first because its record came first.
        JSONObject parsed = history.parse(AdMode.FULL);
        assertTrue(history.getHasRecords());
        assertEquals(2, parsed.length());
        assertEquals("banner", parsed.keys().next());
        // Two STARTED and one COMPLETED leave one open event.
        assertEquals(1, history.getCount());
    }

    @Test
    public void finishedEventsNeverTakeTheCountBelowZero() {
        EventHistory history = new EventHistory();
        // FAILED and CANCELLED before any start hold the count at zero, so the following STARTED
        // gives 1, not -1.
        history.onRecord(event(HistoryEventType.FAILED, "banner", AdFormat.INTERSTITIAL, "inst1"));
        history.onRecord(event(HistoryEventType.CANCELLED, "banner", AdFormat.INTERSTITIAL, "inst1"));
        history.onRecord(event(HistoryEventType.STARTED, "banner", AdFormat.INTERSTITIAL, "inst1"));

        assertEquals(1, history.getCount());
    }

    @Test
    public void partialModeLeavesOutFormatsWithNothingToReport() throws Exception {
        EventHistory history = new EventHistory();
        history.onRecord(event(HistoryEventType.STARTED, "banner", AdFormat.INITIAL, "inst1"));
        history.onRecord(event(HistoryEventType.STARTED, "interstitial", AdFormat.INTERSTITIAL, "inst2"));

        // PARTIAL keeps a format only if it has something to report; here that is the banner with
        // the INITIAL type.
        JSONObject partial = history.parse(AdMode.PARTIAL);

        assertEquals(1, partial.length());
        assertTrue(partial.has("banner"));
    }
}
