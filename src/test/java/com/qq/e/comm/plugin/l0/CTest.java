package com.qq.e.comm.plugin.l0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.dl.gesture.ActionEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Without an ad or a setting, the interaction values fall back to the gesture binding's own fields. */
@RunWith(RobolectricTestRunner.class)
public class CTest {

    @Before
    public void noSettings() {
        // An empty settings object leaves no setting to override the binding's fields, so each
        // test sees only what it puts in params.
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    /**
     * Builds a binding whose only input is the given params.
     */
    private static ActionEvent event(JSONObject params) {
        ActionEvent event = new ActionEvent(0, null);
        event.params = params;
        return event;
    }

    @Test
    public void listFieldIsParsedAndAnUnparsableOrMissingOneGivesZero() throws Exception {
        String key = decrypt_string.decrypt(new int[]{5328, 178, 180});
        assertArrayEquals(new int[]{7}, c.g(null, event(new JSONObject().put(key, "7"))));
        // A value that does not parse gives the same 0 as a missing field.
        assertArrayEquals(new int[]{0}, c.g(null, event(new JSONObject().put(key, "x"))));
        // The "-1" sentinel survives every step.
        assertArrayEquals(new int[]{0}, c.g(null, event(new JSONObject())));
    }

    @Test
    public void flagFieldIsOnlyOnForOneAndDefaultsToOn() throws Exception {
        String key = decrypt_string.decrypt(new int[]{10357, 23, 18});
        // 2 is used rather than 0, so the expectation holds only if the check is for exactly 1 and
        // not for any non-zero value.
        assertFalse(c.f(null, event(new JSONObject().put(key, 2))));
        assertTrue(c.f(null, event(new JSONObject())));
    }
}
