package com.bytedance.sdk.openadsdk.core.component.reward.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardPreloaderTest {

    @Test
    public void adWithoutVideoReportsAFailedPreload() {
        final List<Boolean> results = new ArrayList<>();
        RewardPreloader.preload(true, new AdInfo2(), new RewardPreloader.PreloadCallback<Object>() {
            @Override
            public void onResult(boolean success, Object error) {
                results.add(success);
            }
        });

        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }
}
