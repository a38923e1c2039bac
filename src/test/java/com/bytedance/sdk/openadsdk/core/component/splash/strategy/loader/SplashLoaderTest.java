package com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.component.splash.SplashLoadContext;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashLoaderTest {

    private static class Recorder extends Callback<SplashDataSource, SplashInfo> {
        final List<SplashDataSource> results = new ArrayList<>();
        final List<SplashInfo> infos = new ArrayList<>();
        @Override public void onResult(SplashDataSource result) { results.add(result); }
        @Override public void onInfo(SplashInfo info) { infos.add(info); }
    }

    @Test
    public void cacheOnlyModePassesTheCacheMissToTheCaller() {
        Recorder recorder = new Recorder();
        // No cached ad is valid in a fresh load context, so the cache side reports its info.
        new SplashLoader(new SplashRequest(), recorder, new SplashLoadContext()).loadStage(4);

        assertEquals(0, recorder.results.size());
        assertEquals(1, recorder.infos.size());
    }

    @Test
    public void sequentialModeKeepsTheCacheInfoFromTheCaller() {
        Recorder recorder = new Recorder();
        final boolean[] typed = new boolean[1];
        SplashRequest request = new SplashRequest() {
            @Override public void setType(int type) { typed[0] = true; }
        };
        // Mode 1 hands a cache miss on to the network fetch instead of the caller; with no ad
        // network set up the fetch does not answer.
        new SplashLoader(request, recorder, new SplashLoadContext()).loadStage(1);

        assertTrue(typed[0]);
        assertEquals(0, recorder.results.size());
        assertEquals(0, recorder.infos.size());
    }
}
