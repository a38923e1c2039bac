package com.kwad.components.ad.reward.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardDialogContract;
import com.kwad.components.ad.reward.presenter.Config;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogCardsTest {
    private Activity activity;
    private DialogFragment fragment;
    private final List<String> calls = new ArrayList<>();
    private final RewardDialogContract.ActionListener listener = new RewardDialogContract.ActionListener() {
        @Override
        public void onContinue() {
            calls.add("continue");
        }

        @Override
        public void onExit(boolean p0) {
            calls.add("exit");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new DialogFragment();
        fragment.show(activity.getFragmentManager(), "dialog");
        activity.getFragmentManager().executePendingTransactions();
    }

    private static AdTemplate template(AdInfo adInfo) {
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<>();
        adTemplate.adInfoList.add(adInfo);
        return adTemplate;
    }

    @Test
    public void jinniuDialogShowsProductDetailAndContinueReachesListener() {
        AdInfo adInfo = new AdInfo();
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.name = "Trail shoes";
        JinniuDialog dialog = new JinniuDialog(fragment, template(adInfo), LayoutInflater.from(activity),
                new FrameLayout(activity), listener);

        dialog.bind(new RewardDialogContract.DialogData());
        TextView detail = dialog.getRootView().findViewById(R.id.ksad_reward_jinniu_dialog_detail);
        assertTrue(detail.getText().toString().contains("Trail shoes"));

        dialog.getRootView().findViewById(R.id.ksad_reward_jinniu_dialog_btn_continue).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertEquals("[continue]", calls.toString());
        assertTrue(fragment.isRemoving() || !fragment.isAdded());
    }

    @Test
    public void jinniuDialogWithoutProductKeepsLayoutTextAndDenyExits() {
        JinniuDialog dialog = new JinniuDialog(fragment, template(new AdInfo()), LayoutInflater.from(activity),
                new FrameLayout(activity), listener);

        dialog.bind(new RewardDialogContract.DialogData());
        TextView detail = dialog.getRootView().findViewById(R.id.ksad_reward_jinniu_dialog_detail);
        assertEquals("", detail.getText().toString());

        dialog.getRootView().findViewById(R.id.ksad_reward_jinniu_dialog_btn_deny).performClick();
        assertEquals("[exit]", calls.toString());
    }

    @Test
    public void liveSubscribeDialogHidesCloseOnlyForNativeOuterLive() {
        AdInfo nativeLive = new AdInfo();
        nativeLive.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        nativeLive.adStyleConfInfo.useNativeForOuterLiveAd = true;
        AdInfo webLive = new AdInfo();
        webLive.adStyleConfInfo = new AdInfo.AdStyleConfInfo();

        LiveSubscribeDialog origin = new LiveSubscribeDialog(fragment, template(nativeLive),
                LayoutInflater.from(activity), new FrameLayout(activity), listener);
        LiveSubscribeDialog plain = new LiveSubscribeDialog(fragment, template(webLive),
                LayoutInflater.from(activity), new FrameLayout(activity), listener);

        assertEquals(View.GONE, origin.getRootView().findViewById(R.id.ksad_live_subscribe_dialog_btn_close).getVisibility());
        assertEquals(View.VISIBLE, plain.getRootView().findViewById(R.id.ksad_live_subscribe_dialog_btn_close).getVisibility());
    }

    @Test
    public void orderCardForAProductWithoutCouponsBindsWithNoCouponListener() {
        AdInfo adInfo = new AdInfo();
        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.name = "Trail shoes";
        final AdTemplate adTemplate = template(adInfo);
        FrameLayout container = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(R.layout.ksad_reward_order_card_coupon, container, true);
        RewardOrderCard card = new RewardOrderCard(container, null);

        card.bind(new Config() {
            @Override
            public AdTemplate getAdTemplate() {
                return adTemplate;
            }
        });
        assertEquals(View.GONE, container.findViewById(R.id.ksad_reward_order_coupon_list).getVisibility());
        assertEquals("Trail shoes", ((TextView) container.findViewById(R.id.ksad_reward_order_title)).getText().toString());
    }
}
