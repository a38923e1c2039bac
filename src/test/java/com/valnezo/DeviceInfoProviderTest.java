package com.valnezo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {

    @Test
    public void requestParamsAreEncodedAndSharedByEveryBuild() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfoProvider first = new DeviceInfoProvider.Builder().setContext(context)
                .setUserId("user 1").setExtraData("").setCustomParam("custom 1").build();

        // Values are URL encoded: "user 1" becomes "user%201".
        assertTrue(first.getParams().containsValue("user%201"));
        assertTrue(first.getParams().containsValue(context.getPackageName()));

        DeviceInfoProvider second = new DeviceInfoProvider.Builder().setContext(context)
                .setUserId("user 2").setExtraData("").build();
        DeviceInfoProvider.putSessionId("session 3");

        // Every build returns the same params map, so the second build sees the first's custom
        // param, and a later session id reaches both.
        assertSame(first.getParams(), second.getParams());
        assertTrue(second.getParams().containsValue("custom%201"));
        assertTrue(first.getParams().containsValue("session%203"));
    }
}
