package com.solnenix.rhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.OrderResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

import app.device.storage.CacheUtils;
import app.login.sdk.SdkManager;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;

/**
 * The vivo login platform: its start without a vivo app id in the manifest, and the missed orders
 * that VIVOApplication's handler hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class VivoLoginTest {

    @Test
    public void platformWithoutVivoAppIdRefusesToStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().setCurrentActivity(activity);
        // defaultLevel is static. Starting it at 0 lets the check below see whether the failed
        // setup raised it to 2.
        ReportConfig.defaultLevel = 0;
        try {
            new VIVOUser(activity);
            fail("a missing vivo app id must stop the login setup");
        } catch (IllegalArgumentException expected) {
            // The setup must throw before it sets the report level to 2.
            assertNotEquals(2, ReportConfig.defaultLevel);
        }
    }

    @Test
    public void missedOrdersAreDeliveredAndCleared() {
        // Two pending orders. The check hands back T1 only, so only T1 may leave the pending set.
        CacheUtils.savePayOrder("T1");
        CacheUtils.savePayOrder("T2");

        new VIVOApplication().checkOrder(Collections.singletonList(new OrderResultInfo.Builder().transNo("T1").build()));

        // Read straight from the SharedPreferences that hold the pending orders, not through
        // CacheUtils.
        Set<String> pending = RuntimeEnvironment.getApplication().getSharedPreferences("pay_orders", Context.MODE_PRIVATE)
                .getStringSet("pending_orders", null);
        assertEquals(Collections.singleton("T2"), pending);
        // The order store is static: leave it empty for the other tests.
        CacheUtils.reportOrderComplete("T2", true);
    }
}
