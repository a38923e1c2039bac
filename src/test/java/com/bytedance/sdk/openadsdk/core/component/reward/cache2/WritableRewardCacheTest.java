package com.bytedance.sdk.openadsdk.core.component.reward.cache2;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WritableRewardCacheTest {

    @Test
    public void storedAdIsSavedInTheRewardCache() {
        AdSdkContext.setContext(RuntimeEnvironment.getApplication());
        AdSlot slot = new AdSlot();
        slot.setCodeId("reward-slot-7");
        AdInfo2 ad = new AdInfo2() {
            @Override
            public JSONObject toJsonObject() {
                return new JSONObject();
            }
        };

        new WritableRewardCache(true).store(slot, ad);
        LooperWait.until(() -> RewardCache.getInstance().contains2(true, "reward-slot-7"));

        assertTrue(RewardCache.getInstance().contains2(true, "reward-slot-7"));
    }
}
