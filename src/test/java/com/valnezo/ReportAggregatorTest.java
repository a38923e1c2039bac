package com.valnezo;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportAggregatorTest {

    @Test
    public void groupsByInstanceAndPartialModeDropsInitialsOfReportedInstances() throws Exception {
        ReportAggregator aggregator = new ReportAggregator();
        // inst1 gets an INITIAL and an INTERSTITIAL record. inst2 gets only an INITIAL record.
        aggregator.onRecord(new AdRecord(AdFormat.INITIAL, "bundle", "inst1", AdProvider.INITIAL, "ad1"));
        aggregator.onRecord(new AdRecord(AdFormat.INTERSTITIAL, "bundle", "inst1", AdProvider.INITIAL, "ad1"));
        aggregator.onRecord(new AdRecord(AdFormat.INITIAL, "bundle", "inst2", AdProvider.INITIAL, "ad2"));

        JSONObject full = aggregator.parse(AdMode.FULL);
        JSONObject partial = aggregator.parse(AdMode.PARTIAL);

        // The one key left in PARTIAL holds one record in both modes, so PARTIAL drops a whole key
        // rather than trimming records.
        assertEquals(2, full.length());
        assertEquals(1, partial.length());
        String remaining = partial.keys().next();
        assertEquals(1, partial.getJSONArray(remaining).length());
        assertEquals(1, full.getJSONArray(remaining).length());
    }
}
