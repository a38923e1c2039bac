package com.qq.e.comm.plugin.fs.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch callbacks: dispatch on the main thread to the registered callback, none after removal. */
@RunWith(RobolectricTestRunner.class)
public class CallbackRegistryTest {

    @Test
    public void dispatchReachesTheCallbackUntilItIsRemoved() {
        final List<String> calls = new ArrayList<>();
        // The registry is a process-wide singleton, so the key is removed again at the end to
        // leave no callback behind for other tests.
        CallbackRegistry registry = CallbackRegistry.getInstance();
        registry.register("ad-1", new CallbackRegistry.Callback2() {
            @Override
            public void onResult(String key, int type, Object payload) {
                calls.add(key + ":" + type + ":" + payload);
            }
        });

        registry.dispatchEvent("ad-1", 3, "shown");
        // Dispatch is posted to the main looper, so nothing runs until the looper is idled.
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ad-1:3:shown", calls.get(0));

        registry.remove3("ad-1");
        registry.dispatch("ad-1", 4);
        shadowOf(Looper.getMainLooper()).idle();
        // After remove3 the key has no callback, so the count stays at one.
        assertEquals(1, calls.size());
    }
}
