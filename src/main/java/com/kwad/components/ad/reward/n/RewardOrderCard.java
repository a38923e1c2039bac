/*
 * Presents a product order card in a reward ad. The constructor looks up views in an already
 * inflated container and, in landscape, sets it to the horizontal card width. bind fills in the
 * icon, name, price and an optional logo from the ad's product info. Coupons are added as label
 * views in a task posted to the coupon list. Taps on the buy button, icon and text area go to the
 * OrderCallback, and nothing happens when that callback is null.
 */
package com.kwad.components.ad.reward.n;
import com.kwad.components.ad.reward.presenter.Config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.config.AdCardConfig;
import com.kwad.components.ad.reward.widget.KSCouponLabelTextView;
import com.kwad.components.ad.widget.KsPriceView;
import com.kwad.components.core.style.ViewStyleHelper;
import com.kwad.components.core.widget.KSCornerImageView;
import com.kwad.components.core.widget.ViewStyle;
import com.kwad.sdk.R;
import com.kwad.sdk.context.AppEnvironment;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.SafeEquals;

public final class RewardOrderCard extends BaseRewardCard implements View.OnClickListener {
    private KSCornerImageView iconView;
    private TextView titleView;
    private LinearLayout couponListView;
    private KsPriceView priceView;
    private TextView buyButton;
    private View textArea;
    private ViewGroup rootView;
    private KSCornerImageView logoView;
    private OrderCallback callback;
    private ViewGroup container;
    /**
     * Optional; it must be set through setListener before bind to hear about coupons.
     */
    private RewardOrderCard.CouponListener listener;

    private void initView() {
        // Looks views up in the container passed to the constructor, so the order card layout must
        // already be inflated inside it.
        rootView = container.findViewById(R.id.ksad_reward_order_root);
        iconView = container.findViewById(R.id.ksad_reward_order_icon);
        titleView = container.findViewById(R.id.ksad_reward_order_title);
        couponListView = container.findViewById(R.id.ksad_reward_order_coupon_list);
        priceView = container.findViewById(R.id.ksad_reward_order_price);
        buyButton = container.findViewById(R.id.ksad_reward_order_btn_buy);
        textArea = container.findViewById(R.id.ksad_reward_order_text_area);
        logoView = container.findViewById(R.id.ksad_reward_order_kwai_logo);

        buyButton.setText(AdCardConfig.getBuyButtonText());
        buyButton.setOnClickListener(this);
        iconView.setOnClickListener(this);
        textArea.setOnClickListener(this);

        Context context = container.getContext();
        // Landscape only, and the width changes only when the container has FrameLayout params.
        if (!OrientationUtils.isPortrait()) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).width =
                        context.getResources().getDimensionPixelSize(R.dimen.ksad_reward_follow_card_width_horizontal);
                container.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }

        if (v.equals(buyButton)) {
            callback.onBuyClick();
        } else if (v.equals(iconView)) {
            callback.onIconClick();
        } else if (v.equals(textArea)) {
            callback.onTextAreaClick();
        }
    }

    public RewardOrderCard(ViewGroup container, OrderCallback callback) {
        this.container = container;
        this.callback = callback;
        // Views are found and the buy text is set during construction, so clicks reach the
        // callback even before bind.
        initView();
    }

    public void setListener(RewardOrderCard.CouponListener listener) {
        this.listener = listener;
    }

    @Override
    public void bind(Config config) {
        super.bind(config);

        // productInfo is dereferenced right away, so the ad must carry product info.
        final AdProductInfo productInfo = AdInfoUtils.getAdProductInfo(AdInfoHelper.getAdInfo(config.getAdTemplate()));
        final AdTemplate template = config.getAdTemplate();
        KSImageLoader.loadImage(iconView, productInfo.getIcon(), template);
        titleView.setText(productInfo.getName());

        // With no coupons the list is hidden and the listener is told at once through
        // onCouponEmpty.
        if (productInfo.isCouponListEmpty()) {
            couponListView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onCouponEmpty();
            }
        } else {
            couponListView.setVisibility(View.VISIBLE);
            // Posted, so the coupon views are added on a later pass of the list's message queue,
            // after bind has returned.
            couponListView.post(new Runnable() {
                @Override
                public void run() {
                    for (CouponInfo couponInfo : productInfo.getCouponList()) {
                        View view = inflateCouponView(couponListView.getContext(), couponInfo, couponListView);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams == null) {
                            // Each coupon label wraps its width and fills the list height, whether
                            // or not the inflated view came with params.
                            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }
                        couponListView.addView(view, layoutParams);
                        // The style is applied to the whole list again after each coupon is added.
                        ViewStyleHelper.applyStyle(new ViewStyle(), couponListView);
                    }
                    // The listener hears onCouponEmpty in this branch too, after the coupons have
                    // been added.
                    if (listener != null) {
                        // Notify once the first coupon view has been laid out
                        if (couponListView.getChildCount() > 0) {
                            couponListView.getChildAt(0).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onCouponEmpty();
                                }
                            });
                        } else {
                            // A non-empty coupon list that produced no child views notifies the
                            // listener immediately.
                            listener.onCouponEmpty();
                        }
                    }

                }
            });
        }
        // Price and original price are passed together; the logo loads only when the configured
        // URL is not a null string.
        priceView.setPrice(productInfo.getPrice(), productInfo.getOriginPrice());

        String logoUrl = AdCardConfig.getLogoUrl();
        if (!SafeEquals.isNullString(logoUrl)) {
            KSImageLoader.loadImage(logoView, logoUrl, template);
        }
    }

    private static View inflateCouponView(Context context, CouponInfo couponInfo, ViewGroup parent) {
        // Inflated without attaching, so the caller adds it with its own layout params.
        KSCouponLabelTextView couponView = (KSCouponLabelTextView) AppEnvironment.inflateView(
                context, R.layout.ksad_reward_order_card_coupon, parent, false);
        couponView.setText(couponInfo.getDisplayName());
        return couponView;
    }

    public interface CouponListener {
        void onCouponEmpty();
    }
}
