package com.syraria;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The network report: its payload with battery and cached records, and the send throttle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkReportTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The collector reads this static context, so it must be set before any payload is built.
        NetworkCollector.appContext = context;
    }

    @Test
    public void payloadCarriesBatteryAndCachedRecords() throws Exception {
        BatteryInfo battery = new BatteryInfo();
        // A level of 77 out of a scale of 100 should show up as "77" in the payload.
        battery.level = 77;
        battery.scale = 100;
        // Cached records are embedded as JSON, so {"n":1} appears verbatim.
        JSONArray records = new JSONArray().put(new JSONObject().put("n", 1));

        JSONObject payload = ReportBuilder.buildPayload(context, battery, records);

        assertNotNull(payload);
        String text = payload.toString();
        assertTrue(text.contains("77"));
        assertTrue(text.contains("{\"n\":1}"));
        assertTrue(text.contains(context.getPackageName()));
    }

    @Test
    public void throttleHoldsBackUntilIntervalHasPassed() {
        RequestThrottle throttle = new RequestThrottle(context);
        String name = decrypt_string.decrypt(new int[]{27150, 125, 99, 111, 124, 122, 81});
        // The first request for a name passes because nothing has been sent yet.
        assertTrue(throttle.isAllowed(name));

        throttle.setThrottleInterval(3600);

        // With a 3600 interval the same name is held back. The throttle is kept per name, so
        // another name still passes.
        assertFalse(throttle.isAllowed(name));
        assertTrue(throttle.isAllowed(name + "_other"));
    }
}
