package com.vivo.sdkplugin.missorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissOrderManagerTest {
    // The JSON keys the manager reads its orders with.
    private static final String CP_ORDER_KEY = decrypt_string.decrypt(new int[]{32446, 221, 206, 241, 204, 218, 219, 204, 240, 203, 211, 220, 219, 204});
    private static final String TRANS_NO_KEY = decrypt_string.decrypt(new int[]{44084, 91, 70, 80, 81, 70, 122, 65, 89, 86, 81, 70});

    /**
     * Each dispatch that reaches the handler adds one batch here.
     */
    private final List<List<OrderResultInfo>> processed = new ArrayList<List<OrderResultInfo>>();
    private final MissOrderManager manager = new MissOrderManager(RuntimeEnvironment.getApplication(),
            new MissOrderEventHandler() {
                @Override
                public void process(List<OrderResultInfo> orderResultInfos) {
                    processed.add(orderResultInfos);
                }
            });

    private static JSONObject order(String cpOrder, String transNo) throws Exception {
        return new JSONObject().put(CP_ORDER_KEY, cpOrder).put(TRANS_NO_KEY, transNo);
    }

    @Test
    public void missedOrdersReachTheGameAndAreRemembered() throws Exception {
        // Both orders arrive as one batch, in array order. Their trans numbers are remembered, so
        // containsAnyTransNo matches when any one of the given numbers was seen.
        JSONArray orders = new JSONArray().put(order("cp-1", "t-1")).put(order("cp-2", "t-2"));
        manager.dispatchMissOrders(orders.toString());

        assertEquals(1, processed.size());
        assertEquals("cp-2", processed.get(0).get(1).getCpOrderNumber());
        assertEquals("t-2", processed.get(0).get(1).getTransNo());
        assertTrue(manager.containsAnyTransNo(Arrays.asList("x", "t-1")));
        assertFalse(manager.containsAnyTransNo(Collections.singletonList("t-9")));
    }

    @Test
    public void aBatchWithAMissingKeyOrNoOrdersIsDropped() throws Exception {
        // One order lacking the trans-number key drops the whole batch, the valid first order
        // included, and nothing is remembered. An empty array is never handed to the handler
        // either.
        JSONArray orders = new JSONArray().put(order("cp-1", "t-1")).put(new JSONObject().put(CP_ORDER_KEY, "cp-2"));
        manager.dispatchMissOrders(orders.toString());
        manager.dispatchMissOrders("[]");

        assertTrue(processed.isEmpty());
        assertFalse(manager.containsAnyTransNo(Collections.singletonList("t-1")));
    }

    @Test
    public void nullKeepsTheRecordAndAnEmptyListClearsIt() {
        // setTransNos(null) leaves the stored numbers in place, whereas an empty list replaces
        // them with nothing.
        manager.setTransNos(Arrays.asList("t-1", "t-2"));
        manager.setTransNos(null);
        assertTrue(manager.containsAnyTransNo(Collections.singletonList("t-2")));
        manager.setTransNos(new ArrayList<String>());
        assertFalse(manager.containsAnyTransNo(Collections.singletonList("t-2")));
    }
}
