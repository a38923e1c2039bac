package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptConfigTest {

    @Test
    public void theScriptScopeIsBuiltOnceOverTheCallersScope() {
        EventBus caller = new EventBus(new HashMap<String, Object>(), null);
        // A name defined only on the caller's scope, so the lookup below must fall through to the
        // parent.
        caller.define("sdk", "caller");
        AdConfig2 config = new AdConfig2("{}", caller);

        EventBus scope = config.getStyle();

        // A second call returns the same scope, not a new one.
        assertSame(scope, config.getStyle());
        assertSame(caller, scope.getParent());
        assertEquals("caller", scope.resolve("sdk"));
    }

    @Test
    public void aConfigWithoutAVersionTableMatchesNoValue() {
        // An empty config has no version table, so any version lookup gives null.
        assertNull(new AdConfig2("{}", new EventBus(null)).findValue("1.0"));
    }
}
