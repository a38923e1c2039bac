package com.bytedance.sdk.openadsdk.adlistener.bridge;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import app.value.set.ValueSetBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListenerBridgeTest {

    static class Recorder implements TTNativeExpressAd.AdInteractionListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdClicked(View view, int type) { events.add("click:" + type); }
        @Override
        public void onAdShow(View view, int type) { events.add("show:" + type); }
        @Override
        public void onRenderFail(View view, String msg, int code) { events.add("fail:" + msg + ":" + code); }
        @Override
        public void onRenderSuccess(View view, float width, float height) { events.add("rendered:" + (int) width + "x" + (int) height); }
        @Override
        public void onAdDismiss() { events.add("dismiss"); }
    }

    @Test
    public void bridgeCallsReachTheListener() {
        Recorder recorder = new Recorder();
        AdInteractionBridge bridge = new AdInteractionBridge(recorder);
        View view = new View(RuntimeEnvironment.getApplication());

        bridge.call(151102, ValueSetBuilder.create().putObject(0, view).putInt(1, 2).build(), Void.class);
        bridge.call(151104, ValueSetBuilder.create().putObject(0, view).putFloat(1, 320f).putFloat(2, 50f).build(), Void.class);
        bridge.call(151103, ValueSetBuilder.create().putObject(0, view).putObject(1, "bad").putInt(2, 7).build(), Void.class);
        bridge.call(151101, ValueSetBuilder.create().putObject(0, view).putInt(1, 1).build(), Void.class);
        bridge.call(151105, ValueSetBuilder.create().build(), Void.class);

        assertEquals(5, recorder.events.size());
        assertEquals("show:2", recorder.events.get(0));
        assertEquals("rendered:320x50", recorder.events.get(1));
        assertEquals("fail:bad:7", recorder.events.get(2));
        assertEquals("click:1", recorder.events.get(3));
        assertEquals("dismiss", recorder.events.get(4));
    }

    @Test
    public void unknownCodeAndMissingListenerDoNothing() {
        Recorder recorder = new Recorder();
        new AdInteractionBridge(recorder).call(999, ValueSetBuilder.create().build(), Void.class);
        new AdInteractionBridge(null).call(151105, ValueSetBuilder.create().build(), Void.class);

        assertEquals(0, recorder.events.size());
    }
}
