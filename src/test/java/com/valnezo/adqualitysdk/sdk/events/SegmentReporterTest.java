package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valnezo.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A user segment goes to the controller as one event; fields left unset stay out of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SegmentReporterTest {

    @Test
    public void onlyTheFieldsThatAreSetAreReported() throws Exception {
        // The last argument is a sink that drops everything, so the events are read through the
        // added listener instead.
        AdController controller = new AdController(RuntimeEnvironment.getApplication(), new SessionConfig(), null,
                false, "device", event -> { });
        final List<JSONObject> events = new ArrayList<>();
        controller.addListener(events::add);
        new SegmentReporter(controller).send(new ISAdQualitySegment.Builder()
                .setSegmentName("whales").setLevel(3).setCustomData("tier", "gold").build());

        assertEquals(1, events.size());
        JSONObject params = events.get(0).getJSONObject("params");
        List<Object> values = new ArrayList<>();
        // Only the values are collected here, so the test does not depend on the key names used
        // for the segment name and the level.
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            values.add(params.get(keys.next()));
        }
        // Three fields were set, so there are three entries; fields never set add no key at all.
        assertEquals(3, values.size());
        assertEquals("gold", params.getString("tier"));
        // The level stays the Integer 3, not the string "3".
        assertTrue(values.contains("whales") && values.contains(3));
    }
}
