package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardCountStrategyTest {

    private static MaterialItem item(int count, int threshold) throws Exception {
        JSONObject json = new JSONObject();
        // Both keys are built at run time from encoded tables; the item gets the given count and
        // threshold under them.
        json.put(decrypt_string.decrypt(new int[]{43882, 24, 15, 14, 31, 9, 15, 53, 30, 3, 7, 15}), count);
        json.put(decrypt_string.decrypt(new int[]{34693, 247, 224, 225, 240, 230, 224, 218, 225, 240, 247, 228, 241, 236, 234, 235}), threshold);
        return new MaterialItem(json);
    }

    @Test
    public void itemIsOfferedUntilItsRewardIsGranted() throws Exception {
        // Count 3 with threshold 2 is offered until a single granted reward makes it unavailable.
        RewardCountStrategy strategy = new RewardCountStrategy(null, (Config) null, item(3, 2));
        assertTrue(strategy.isAvailable());

        strategy.grantReward(null);

        assertFalse(strategy.isAvailable());
    }

    @Test
    public void itemWithoutThresholdIsNeverOffered() throws Exception {
        // A threshold of 0 keeps the item unavailable from the start.
        assertFalse(new RewardCountStrategy(null, (Config) null, item(3, 0)).isAvailable());
    }
}
