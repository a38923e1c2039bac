package com.qq.e.comm.plugin.fs.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.strategy.StrategyFactory;
import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.PairCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A full-screen ad's controller: its teardown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenControllerTest {

    @Before
    public void startSdk() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static AdInfo3 video(String traceId) {
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.traceId = traceId;
        ad.adType = 53;
        return ad;
    }

    private static FullScreenController show(AdInfo3 ad) {
        return new FullScreenVideoController(RuntimeEnvironment.getApplication(), ad, StrategyFactory.create(ad));
    }

    @Test
    public void releasingTheControllerSilencesTheCallbacksBoundToIt() {
        FullScreenController controller = show(video("fs2"));
        List<String> heard = new ArrayList<>();
        CallbackChannel<String> channel = new CallbackChannel<>();
        channel.subscribe(new PairCallback<String>(controller) {
            @Override
            public void onEvent(String value) {
                heard.add(value);
            }
        });

        channel.post("shown");
        controller.release();
        channel.post("closed");

        assertEquals(Collections.singletonList("shown"), heard);
    }
}
