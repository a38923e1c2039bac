package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A load task runs its step on the request and counts itself as running only meanwhile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadTaskTest {

    @Test
    public void theStepLoadsTheRequestWhileTheTaskCountsAsRunning() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        AdRequest request = new AdRequest.Builder(ad).build();
        List<Integer> runningDuringLoad = new ArrayList<>();
        List<AdRequest> loaded = new ArrayList<>();
        // The running count is shared, so the test compares against the value before the run, not
        // against zero.
        int before = AdLoadExecutor.getRunningCount().get();

        // run() is called on this thread, so the step runs before the asserts. The listener is
        // null.
        new LoadTask(request, (r, l) -> {
            loaded.add(r);
            runningDuringLoad.add(AdLoadExecutor.getRunningCount().get());
        }, null).run();

        assertSame(request, loaded.get(0));
        // Inside the step the count is one higher. After run() it is back where it started.
        assertEquals(List.of(before + 1), runningDuringLoad);
        assertEquals(before, AdLoadExecutor.getRunningCount().get());
    }
}
