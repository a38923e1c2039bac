package com.bytedance.sdk.openadsdk.core.component.splash.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.MaterialCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashMaterialRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdLoaderTest {

    @Test
    public void requestWithoutImageFailsWithTheLoadersResult() {
        SplashAdLoader loader = new SplashAdLoader();
        final List<SplashError> failures = new ArrayList<>();
        final List<SplashLoadResult> successes = new ArrayList<>();
        // A default request carries no image, so the load must fail before load returns.
        loader.load(new SplashMaterialRequest(), new MaterialCallback<SplashLoadResult, SplashError>() {
            @Override
            public void onFailed(SplashError error) {
                failures.add(error);
            }

            @Override
            public void onSuccess(SplashLoadResult result) {
                successes.add(result);
            }
        });

        // There is exactly one failure and no success, and the error passed on is the very object
        // the loader holds as its result.
        assertEquals(0, successes.size());
        assertEquals(1, failures.size());
        assertSame(SplashAdLoader.getResult(loader), failures.get(0));
    }
}
