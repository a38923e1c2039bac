package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout;
import com.bytedance.sdk.openadsdk.widget.TopProxyLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardEndCardControllerTest {
    private TTBaseVideoActivity activity;
    private AdInfo2 ad;
    private BottomBarController bar;
    private RewardEndCardController endCard;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        FrameLayout root = new FrameLayout(activity);
        TopProxyLayout proxy = new TopProxyLayout(activity);
        proxy.setId(2114387724);
        root.addView(proxy);
        activity.setContentView(root);

        ad = new AdInfo2();
        ad.setEndCardUrl("https://127.0.0.1/endcard.html");
        ad.setEndCardCountdown(5000);
        endCard = new RewardEndCardController(activity);
        bar = new BottomBarController(activity);
        bar.init(ad, endCard, false, null);
        RewardCallback callback = new RewardCallback(activity);
        endCard.init(bar, callback, true, "scene", 720, 1280);
        endCard.prepareAd(ad, null, null, null);
    }

    @Test
    public void closingOnlyAfterTheRewardIsReady() {
        TopLayout top = (TopLayout) bar.getBarView();
        top.setCloseEnabled(false);
        endCard.closeEndCard(true);
        assertFalse(top.getCloseButton().isEnabled());

        endCard.setRewardReady(true);
        endCard.closeEndCard(true);
        ShadowLooper.idleMainLooper();
        assertTrue(top.getCloseButton().isEnabled());
        assertTrue(top.isSkipVisible());
        assertTrue(endCard.isEndCardDisplayed());
    }

    @Test
    public void showingAnHtmlOnlyEndCardKeepsItCurrent() {
        assertTrue(endCard.isCurrentEndCardPlayable());
        endCard.showEndCard();
        assertTrue(endCard.isCurrentEndCardPlayable());
    }
}
