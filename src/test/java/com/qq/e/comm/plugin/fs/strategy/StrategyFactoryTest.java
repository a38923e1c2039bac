package com.qq.e.comm.plugin.fs.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StrategyFactoryTest {

    @Before
    public void startSdk() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static AdInfo3 ad(AdItem2 type, AdExtras extras) {
        AdInfo3 ad = new AdInfo3("app", null, null, null, type, null, LoadParams.DEFAULT);
        ad.posId = "pos";
        ad.extras = extras;
        return ad;
    }

    @Test
    public void picksTheStrategyByAdType() {
        assertEquals(RewardVideoStrategy.class, StrategyFactory.create(ad(AdItem2.REWARD_VIDEO, null)).getClass());
        assertEquals(InterstitialStrategy.class, StrategyFactory.create(ad(AdItem2.UNIFIED_INTERSTITIAL, null)).getClass());
        // Splash ads have no full-screen strategy: create returns null, so callers must check for
        // it.
        assertNull(StrategyFactory.create(ad(AdItem2.SPLASH, null)));
    }

    @Test
    public void extrasAskingForTheAlternateStrategyGetIt() {
        AdExtras extras = new AdExtras("key");
        extras.altStrategy = true;
        // instanceof is used here rather than an exact class check, so a subclass of the alternate
        // strategy also passes.
        assertTrue(StrategyFactory.create(ad(AdItem2.REWARDVIDEOAD, extras)) instanceof RewardVideoAltStrategy);
        extras.altStrategy = false;
        // The same extras object is reused. Clearing the flag switches back to the default reward
        // strategy.
        assertEquals(RewardVideoStrategy.class, StrategyFactory.create(ad(AdItem2.REWARDVIDEOAD, extras)).getClass());
    }

    @Test
    public void loadOrderComesFromExtrasElseTheTypeDefault() {
        // No configured order and no extras: 4 for reward video, 5 for interstitial.
        assertEquals(4, StrategyFactory.create(ad(AdItem2.REWARD_VIDEO, null)).getOrder());
        assertEquals(5, StrategyFactory.create(ad(AdItem2.UNIFIED_INTERSTITIAL, null)).getOrder());
        AdExtras extras = new AdExtras("key");
        extras.loadOrder = 2;
        // An order in the extras overrides the type default of 5.
        assertEquals(2, StrategyFactory.create(ad(AdItem2.UNIFIED_INTERSTITIAL, extras)).getOrder());
        // A negative order in the extras is ignored.
        extras.loadOrder = -3;
        assertEquals(4, StrategyFactory.create(ad(AdItem2.REWARD_VIDEO, extras)).getOrder());
    }

    @Test
    public void requestTypeAndCachingDifferPerStrategy() {
        AdStrategy reward = StrategyFactory.create(ad(AdItem2.REWARD_VIDEO, null));
        // Built directly rather than through the factory, so a REWARD_INTERSTITIAL ad gets
        // RewardVideoStrategy. Its request type is 1 instead of 2.
        AdStrategy fullReward = new RewardVideoStrategy(ad(AdItem2.REWARD_INTERSTITIAL, null));
        AdStrategy interstitial = StrategyFactory.create(ad(AdItem2.UNIFIED_INTERSTITIAL_FULLSCREEN, null));
        assertEquals(2, reward.getRequestType());
        assertEquals(1, fullReward.getRequestType());
        assertEquals(4, interstitial.getRequestType());
        // The reward strategy's expiry is Long.MAX_VALUE, and only the interstitial strategy is
        // cacheable.
        assertEquals(Long.MAX_VALUE, reward.getExpireTime());
        assertTrue(!reward.isCacheable() && interstitial.isCacheable());
    }
}
