package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.IBinder;

import com.bytedance.sdk.openadsdk.core.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultCallbackManagerTest {

    /**
     * Extends Binder so asBinder returns a real binder object. Every call is recorded in order.
     */
    static class RecordingCallback extends Binder implements ResultCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public IBinder asBinder() { return this; }
        @Override
        public void onFinished() { events.add("finished"); }
        @Override
        public void onResult(String result) { events.add("result:" + result); }
    }

    @Test
    public void resultReachesTheRegisteredCallbackOnce() throws Exception {
        // The manager is a process-wide singleton, so each test uses its own key to keep
        // registrations apart.
        ResultCallbackManager manager = ResultCallbackManager.getInstance();
        RecordingCallback callback = new RecordingCallback();

        manager.registerCallback("reward-1", callback);
        manager.notifyAndRemove("reward-1", "ok");
        // The first notify removes the entry, so the second finds nothing and is dropped.
        manager.notifyAndRemove("reward-1", "again");

        assertEquals(1, callback.events.size());
        assertEquals("result:ok", callback.events.get(0));
    }

    @Test
    public void missingResultIsReportedAsFinished() throws Exception {
        ResultCallbackManager manager = ResultCallbackManager.getInstance();
        RecordingCallback callback = new RecordingCallback();

        manager.registerCallback("reward-2", callback);
        // A null result arrives as onFinished, not as onResult with null.
        manager.notifyAndRemove("reward-2", null);

        assertEquals("finished", callback.events.get(0));
    }

    @Test
    public void laterRegistrationReplacesTheEarlierOne() throws Exception {
        ResultCallbackManager manager = ResultCallbackManager.getInstance();
        RecordingCallback first = new RecordingCallback();
        RecordingCallback second = new RecordingCallback();

        manager.registerCallback("reward-3", first);
        // A second registration under the same key replaces the first, which then gets nothing.
        manager.registerCallback("reward-3", second);
        manager.notifyAndRemove("reward-3", "done");

        assertEquals(0, first.events.size());
        assertEquals(1, second.events.size());
    }
}
