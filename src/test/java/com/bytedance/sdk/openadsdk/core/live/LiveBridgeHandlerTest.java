package com.bytedance.sdk.openadsdk.core.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.core.live.action.LiveAdController;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveBridgeHandler;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.value.set.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class LiveBridgeHandlerTest {

    /**
     * Records each method id the controller passes to the caller. It returns null because no test
     * reads the result.
     */
    private static class RecordingCaller extends Caller {
        final List<Integer> methods = new ArrayList<>();

        @Override
        public <T> T call(int method, ValueSet args, Class<T> type) {
            methods.add(method);
            return null;
        }
    }

    @Test
    public void stateEventFromTheLiveSdkMakesTheControllerReady() {
        LiveAdController controller = new LiveAdController();
        LiveBridgeHandler handler = new LiveBridgeHandler(controller);
        assertFalse(controller.isReady());

        // Method 2 with 2 at key 0 is the state event. The controller keeps that value as its
        // state, and state 2 counts as ready.
        handler.call(2, ValueSetBuilder.create().putInt(0, 2).putString(1, "app").build(), Void.class);

        assertTrue(controller.isReady());
        assertEquals(2, controller.getState());
    }

    @Test
    public void sendEventNeedsACallerAndTheReadyState() {
        LiveAdController controller = new LiveAdController();
        LiveBridgeHandler handler = new LiveBridgeHandler(controller);
        // With no caller the send is refused with 12. With a caller but not yet ready it returns
        // 11. It returns 1 only once both hold.
        assertEquals(12, controller.sendEvent(new LiveEvent(), true));

        RecordingCaller caller = new RecordingCaller();
        controller.setCaller(caller);
        assertEquals(11, controller.sendEvent(new LiveEvent(), true));

        handler.call(2, ValueSetBuilder.create().putInt(0, 2).build(), Void.class);
        assertEquals(1, controller.sendEvent(new LiveEvent(), true));
        // A successful send reaches the caller as method 7.
        assertTrue(caller.methods.contains(7));
    }

    @Test
    public void tokenEventLeavesTheReadyState() {
        LiveAdController controller = new LiveAdController();
        LiveBridgeHandler handler = new LiveBridgeHandler(controller);
        handler.call(2, ValueSetBuilder.create().putInt(0, 2).build(), Void.class);

        // Method 3, the token event, moves the state to -2, which is no longer ready.
        handler.call(3, ValueSetBuilder.create().putInt(0, 1001).putString(1, "token").build(), Void.class);

        assertEquals(-2, controller.getState());
        assertFalse(controller.isReady());
    }
}
