/*
 * Builds and drives the action bar shown over a live-stream reward ad. inflateView picks one of
 * two stub layouts by card style and wires the clickable views to this listener. bind fills in
 * author, title, action text and description from the ad template, and onVisibilityChanged widens
 * the card in landscape. The isShopStyle flag set during inflation decides which views are looked
 * up and which landscape branch runs. Clicks go to the RewardActionHandler with a separate code
 * for each tapped view.
 */
package com.kwad.components.ad.reward.n;
import com.kwad.components.ad.reward.presenter.Config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.widget.KsAuthorIconView;
import com.kwad.components.core.widget.KsLogoView;
import com.kwad.components.core.widget.ViewStyle;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.ui.util.ViewUtils;
import com.kwad.sdk.utils.OrientationUtils;

public final class LiveActionBarCard extends BaseLiveCard implements View.OnClickListener {
    private KsAuthorIconView authorIconView;
    private TextView titleView;
    private KsLogoView logoView;
    private TextView actionBarDesText;
    private TextView actionBtnView;
    private RelativeLayout liveRelativeLayout;
    private RewardActionHandler presenter;
    /**
     * Description text held until the dynamic logo finishes loading; logoLoadRunnable reads it.
     */
    private String logoText;
    /**
     * Off-screen logo created in bindLiveInfo only when the action bar type is not 8; its image is
     * appended to the description text.
     */
    private KsLogoView dynamicLogoView;
    /**
     * True when inflated with shop card style 8; liveRelativeLayout is looked up only when this is
     * false.
     */
    private boolean isShopStyle = false;

    // Appends the loaded logo image after the description text, falling back to plain text on failure
    private Runnable logoLoadRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs from the description view's queue; if appending the image throws, the plain
            // text is shown instead and the view is made visible.
            try {
                ViewUtils.appendImageToText(actionBarDesText, logoText,
                        KsLogoView.getLogoImage(dynamicLogoView));
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                actionBarDesText.setText(logoText);
                actionBarDesText.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initView() {
        // Without a root container no view is looked up, yet bind and onVisibilityChanged write
        // into these fields, so they need a root first.
        if (rootContainer == null) {
            return;
        }
        authorIconView = rootContainer.findViewById(R.id.ksad_live_author_icon);
        titleView = rootContainer.findViewById(R.id.kwad_actionbar_title);
        actionBarDesText = rootContainer.findViewById(R.id.kwad_actionbar_des_text);
        actionBtnView = rootContainer.findViewById(R.id.ksad_live_actionbar_btn);
        logoView = rootContainer.findViewById(R.id.ksad_reward_live_kwai_logo);

        // liveRelativeLayout stays null for shop style; onVisibilityChanged reads it only in the
        // non-shop branch.
        if (!isShopStyle) {
            liveRelativeLayout = rootContainer.findViewById(R.id.ksad_reward_origin_live_relative);
        }
        rootContainer.setOnClickListener(this);
        actionBtnView.setOnClickListener(this);
        authorIconView.setOnClickListener(this);
        actionBarDesText.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    /**
     * Pins the view to the given gravity with a 20dp bottom margin, but only when it uses
     * FrameLayout params; any other params leave it untouched.
     */
    private static void setLogoPosition(View rootView, int gravity) {
        if (rootView == null) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams liveBaseShopTypeLP = (FrameLayout.LayoutParams) layoutParams;
            liveBaseShopTypeLP.gravity = gravity;
            liveBaseShopTypeLP.bottomMargin = ViewUtils.dp2px(rootView.getContext(), 20);

            rootView.requestLayout();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // rootContainer is read before the orientation check, so it must be set even in portrait,
        // where nothing else changes.
        Context context = rootContainer.getContext();
        if (OrientationUtils.isPortrait()) {
            return;
        }

        // Landscape, non-shop: shows the second base section and gives both the relative layout
        // and the action button the horizontal card width.
        if (!isShopStyle) {
            rootContainer.findViewById(R.id.ksad_reward_origin_live_base1).setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = liveRelativeLayout.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            liveRelativeLayout.setLayoutParams(layoutParams);

            layoutParams = actionBtnView.getLayoutParams();
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
            actionBtnView.setLayoutParams(layoutParams);
            return;
        }

        // Landscape, shop style: the whole root takes the horizontal width and moves to the
        // bottom-right corner.
        ViewGroup.LayoutParams layoutParams = rootContainer.getLayoutParams();
        layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.ksad_live_subscribe_card_width_horizontal);
        rootContainer.setLayoutParams(layoutParams);

        setLogoPosition(rootContainer, Gravity.BOTTOM | Gravity.RIGHT);

    }

    @Override
    public void onClick(View v) {
        // Each child passes its own click code; the root, checked last, is the only view that
        // passes 53 and 2 as the last two arguments.
        if (v.equals(actionBtnView)) {
            presenter.handleAdClick(1, v.getContext(), 29, 1);
        } else if (v.equals(authorIconView)) {
            presenter.handleAdClick(1, v.getContext(), 30, 1);
        } else if (v.equals(actionBarDesText)) {
            presenter.handleAdClick(1, v.getContext(), 32, 1);
        } else if (v.equals(titleView)) {
            presenter.handleAdClick(1, v.getContext(), 31, 1);
        } else if (v.equals(rootContainer)) {
            presenter.handleAdClick(1, v.getContext(), 53, 2);
        }
    }

    private void bindLiveInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        titleView.setText(AdInfoUtils.getDisplayName(adInfo));
        ViewStyle widgetListener = new ViewStyle();

        authorIconView.setVisibility(View.VISIBLE);
        authorIconView.bindTemplate(adTemplate);
        authorIconView.applyStyle(widgetListener);

        actionBtnView.setText(AdInfoUtils.getAdActionDescription(adInfo));

        // Type 8 shows the bound logo view and sets the description at once. Any other type hides
        // that view and leaves the description unset until the dynamic logo reports it has loaded.
        if (AdInfoUtils.getActionBarType(adInfo) == 8) {
            logoView.setVisibility(View.VISIBLE);
            logoView.bindTemplate(adTemplate);
            actionBarDesText.setText(AdInfoUtils.getAdDescription(adInfo));
        } else {
            logoText = AdInfoUtils.getAdDescription(adInfo);
            dynamicLogoView = new KsLogoView(rootContainer.getContext(), false);
            dynamicLogoView.setLogoLoadFinishListener(new KsLogoView.LogoLoadFinishListener() {
                @Override
                public void onLogoLoadFinish() {
                    // Posting defers the text update to the view's message queue instead of
                    // running it inside the load callback.
                    actionBarDesText.post(logoLoadRunnable);
                }
            });
            dynamicLogoView.bindTemplate(adTemplate);
            logoView.setVisibility(View.GONE);
        }
    }

    public void inflateView(ViewGroup container, int shopCardStyle) {
        // Style 8 selects the shop stub; isShopStyle must be assigned before initView, which reads
        // it.
        if (shopCardStyle == 8) {
            super.inflateStub(container, R.id.ksad_reward_origin_live_shop_stub, R.id.ksad_reward_origin_live_root);
            isShopStyle = true;
        } else {
            super.inflateStub(container, R.id.ksad_reward_origin_live_base_stub, R.id.ksad_reward_origin_live_root);
            isShopStyle = false;
        }
        initView();
    }

    @Override
    public void bind(Config config) {
        // inflateView must have run first, because bindLiveInfo writes straight into the looked-up
        // views.
        super.bind(config);
        bindLiveInfo(config.getAdTemplate());
    }

    public LiveActionBarCard(RewardActionHandler presenter) {
        this.presenter = presenter;
    }
}
