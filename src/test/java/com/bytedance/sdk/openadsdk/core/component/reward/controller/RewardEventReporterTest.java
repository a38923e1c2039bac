package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardEventReporterTest {

    /**
     * The anonymous subclass lets each test supply its own reward controller, or null.
     */
    private static TTBaseVideoActivity activityWith(final TTBaseVideoActivity.RewardController controller) {
        return new TTBaseVideoActivity() {
            @Override
            public RewardController getRewardController() {
                return controller;
            }
        };
    }

    @Test
    public void commonParamsCarryTheAdTypeAndTheControllersFields() throws Exception {
        TTBaseVideoActivity activity = activityWith(new TTBaseVideoActivity.RewardController() {
            @Override public Integer getAdType() { return 7; }
            @Override public void fillJson(JSONObject json) {
                try {
                    json.put("stage", "end_card");
                } catch (Exception ignored) {
                }
            }
            @Override public void fillMap(Map<String, Object> map) { map.put("stage", "end_card"); }
        });
        RewardEventReporter reporter = new RewardEventReporter(activity);

        Map<String, Object> params = new HashMap<>();
        reporter.appendCommonParams(params);
        // Two entries are expected: the ad type 7 under a key the reporter picks, and the
        // controller's "stage".
        assertEquals(2, params.size());
        assertTrue(params.containsValue(7));
        assertEquals("end_card", params.get("stage"));

        JSONObject extra = new JSONObject();
        // The same JSONObject is filled and returned, not a copy.
        assertSame(extra, reporter.appendCommonInfo(extra));
        assertEquals(2, extra.length());
        assertEquals("end_card", extra.getString("stage"));
    }

    @Test
    public void withoutControllerNothingIsAdded() {
        RewardEventReporter reporter = new RewardEventReporter(activityWith(null));

        Map<String, Object> params = new HashMap<>();
        reporter.appendCommonParams(params);
        // With a null controller, nothing is added to the map or the JSON.
        assertTrue(params.isEmpty());
        assertEquals(0, reporter.appendCommonInfo(new JSONObject()).length());
        // A null JSON object is passed back as null.
        assertNull(reporter.appendCommonInfo(null));
    }
}
