package app.device.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pay orders stay pending until the game has delivered them, across a restart of the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilsTest {

    @Test
    public void ordersStayPendingUntilChecked() {
        Application app = RuntimeEnvironment.getApplication();
        CacheUtils.registerMissOrderHandler(app, orders -> { });
        CacheUtils.savePayOrder("t1");
        CacheUtils.savePayOrder("t2");
        CacheUtils.saveUserId("u9");

        CacheUtils.checkOrders(Collections.singletonList("t1"));

        SharedPreferences prefs = app.getSharedPreferences("pay_orders", Context.MODE_PRIVATE);
        assertEquals(Collections.singleton("t2"), prefs.getStringSet("pending_orders", null));
        assertEquals("u9", prefs.getString("user_id", null));
        CacheUtils.reportOrderComplete("t2", true);
        assertTrue(prefs.getStringSet("pending_orders", null).isEmpty());
    }
}
