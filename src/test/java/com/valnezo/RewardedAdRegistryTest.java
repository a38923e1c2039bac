package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.unity3d.mediation.rewarded.LevelPlayReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdRegistryTest {

    @Test
    public void placementRewardComesBeforeAdUnitReward() {
        RewardedAdRegistry registry = new RewardedAdRegistry();
        registry.setAdUnitReward("unit-1", "coins", 10);
        registry.setPlacementReward("level-end", "gems", 2);
        // Setting the same placement again replaces the reward, so the amount is 3, not 2.
        registry.setPlacementReward("level-end", "gems", 3);

        LevelPlayReward placement = registry.getReward("level-end", "unit-1");
        assertEquals("gems", placement.getName());
        assertEquals(3, placement.getAmount());

        // An unknown or empty placement falls back to the ad unit's reward. With a null placement
        // and a unit that has no reward, the result is null.
        assertEquals("coins", registry.getReward("other", "unit-1").getName());
        assertEquals("coins", registry.getReward("", "unit-1").getName());
        assertNull(registry.getReward(null, "unit-2"));
    }
}
