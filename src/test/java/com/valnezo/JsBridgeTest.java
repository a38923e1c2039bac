package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private final List<String> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private JsBridge bridge;

    @Before
    public void setUp() {
        bridge = new JsBridge();
        // This token is what onError hands back, which is why the expected text is "fail token-1".
        bridge.setToken("token-1");
        bridge.setListener(new BridgeCallback() {
            @Override
            public void onResult(String callbackName, JSONObject data) {
                results.add(data.toString());
            }

            @Override
            public void onError(String callbackName, String message, String token) {
                errors.add(callbackName + " " + token);
            }
        });
    }

    @Test
    public void anOrdinaryMessageIsHandedToTheCallback() {
        // An ordinary message reaches onResult synchronously, with no looper idling.
        bridge.onMessageReceived("{\"value\":7}");

        assertEquals(1, results.size());
        assertTrue(results.get(0).contains("\"value\":7"));
    }

    @Test
    public void aNameOutsideTheAllowedListFailsThroughTheFailureCallback() {
        // The failure for a name outside the allowed list is posted to the main looper, so the
        // looper is idled before checking.
        bridge.sendMessage("unknown", new JSONObject(), "ok", "fail");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals("fail token-1", errors.get(0));
    }

    @Test
    public void withoutAWebViewAScriptFailsBackWithTheToken() throws Exception {
        // Without a WebView the script overload fails at once, so no idling is needed before the
        // assertions.
        bridge.sendMessage("{}", "ok", "fail");

        assertEquals(1, errors.size());
        assertEquals("fail token-1", errors.get(0));
    }

    @Test
    public void stateIsNoLongerSentAfterReset() {
        bridge.sendStateUpdate();
        // After reset the second update is dropped, so only the first one reaches results.
        bridge.reset();
        bridge.sendStateUpdate();

        assertEquals(1, results.size());
    }
}
