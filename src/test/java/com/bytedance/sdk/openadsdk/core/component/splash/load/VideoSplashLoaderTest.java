package com.bytedance.sdk.openadsdk.core.component.splash.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.splash.api.callback.MaterialCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashMaterialRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSplashLoaderTest {

    private final List<SplashError> failures = new ArrayList<>();

    private SplashMaterialRequest request(final VideoSource source) {
        return new SplashMaterialRequest() {
            @Override
            public VideoSource getVideoSource() {
                return source;
            }
        };
    }

    private MaterialCallback<SplashLoadResult, SplashError> callback() {
        return new MaterialCallback<SplashLoadResult, SplashError>() {
            @Override
            public void onFailed(SplashError error) {
                failures.add(error);
            }
        };
    }

    @Test
    public void requestWithoutVideoFailsWithCodeTwo() {
        new VideoSplashLoader().load(request(null), callback());

        assertEquals(1, failures.size());
        assertEquals(2, failures.get(0).getCode());
    }

    @Test
    public void videoWithoutUrlFails() {
        new VideoSplashLoader().load(request(new VideoSource()), callback());

        assertEquals(2, failures.get(0).getCode());
    }

    @Test
    public void nullRequestIsIgnored() {
        new VideoSplashLoader().load(null, callback());

        assertTrue(failures.isEmpty());
    }

    @Test
    public void uncachedVideoOfAnAdWithoutVideoInfoFails() {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        final VideoSource source = new VideoSource();
        source.setUrl("https://127.0.0.1/splash.mp4");
        source.setName("splash.mp4");
        final AdInfo2 ad = new AdInfo2();
        new VideoSplashLoader().load(new SplashMaterialRequest() {
            @Override
            public VideoSource getVideoSource() {
                return source;
            }

            @Override
            public AdInfo2 getAd() {
                return ad;
            }
        }, callback());

        assertEquals(1, failures.size());
        assertEquals(2, failures.get(0).getCode());
    }
}
