/*
 * Shows a price end card for a reward ad. bind builds a price model from the config's ad template
 * and fills the icon, title, description, current and original price, price tip and action hint.
 * Taps arrive through CardClickListener as card clicks or alternate clicks. Both go to
 * handleButtonClick, which picks an action code from the tapped view and the click kind and passes
 * it to the reward action handler. Alternate clicks are first filtered by the ad template's
 * setting.
 */
package com.kwad.components.ad.reward.n;
import com.kwad.components.ad.reward.presenter.Config;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.model.CardModel;
import com.kwad.components.ad.widget.KsPriceView;
import com.kwad.components.core.widget.KSCornerImageView;
import com.kwad.components.core.widget.KsStyledTextButton;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.CardClickListener;

public final class PriceEndCard extends BaseCard implements CardClickListener {

	private RewardActionHandler rewardHandler;

	private ViewGroup rootView;
	private ViewStub viewStub;

	private KSCornerImageView iconView;
	private TextView titleView;
	private TextView descView;
	private KsPriceView priceView;
	private TextView originTextView;
	private TextView actionHintView;
	private KsStyledTextButton secondaryButton;
	private KsStyledTextButton primaryButton;
	private View priceContainer;

	/**
	 * This constructor stores only the stub and leaves rootView unset.
	 */
	public PriceEndCard(RewardActionHandler rewardActionHandler, ViewStub root){
		viewStub = root;
		rewardHandler =  rewardActionHandler;
	}

	public PriceEndCard(RewardActionHandler rewardActionHandler, ViewGroup root){
		rootView = root;
		rewardHandler =  rewardActionHandler;
	}
	private void bindTemplate(AdTemplate adTemplate, CardModel cardModel) {
		KSImageLoader.loadAppIcon(iconView, cardModel.getIconUrl(), adTemplate, 8);
		titleView.setText(cardModel.getTitle());
		descView.setText(cardModel.getDescription());

		int textsize = rootView.getResources().getDimensionPixelSize(R.dimen.ksad_reward_jinniu_end_origin_text_size);
		int color = rootView.getResources().getColor(R.color.ksad_jinniu_end_origin_color);
		// The original price and its symbol share one text size taken from the dimension, and the
		// original price also gets its own color.
		priceView.getConfig().setOriginPriceTextSize(textsize).setOriginSymbolTextSize(textsize).setOriginPriceTextColor(color);
		priceView.bindPrice(cardModel.getPrice(), cardModel.getOriginPrice(), true);
		String strikePriceStr = cardModel.getPriceTip();
		// The tip row is shown only for a non-empty tip, while the null check below still writes
		// an empty tip into the hidden view.
		priceContainer.setVisibility(TextUtils.isEmpty(strikePriceStr) ? View.GONE : View.VISIBLE);
		if (strikePriceStr != null) {
			originTextView.setText(strikePriceStr);
		}
		actionHintView.setText(cardModel.getActionHint());
	}

	@Override
	public void bind(Config config) {
		super.bind(config);
		CardModel cardModel = CardModel.createPriceModel(config.getAdTemplate());
		bindTemplate(config.getAdTemplate(), cardModel);
	}

	@Override
	public void onAltClick(View v) {
		// Alternate clicks are ignored unless the template allows them.
		if (AdTemplateHelper.allowsAltClick(rewardHandler.mAdTemplate)) {
			handleButtonClick(v, false);
		}
	}

	@Override
	public void onCardClick(View v) {
		handleButtonClick(v, true);
	}

	@Override
	public ViewGroup getRootView() {
		return rootView;
	}

	/**
	 * Does nothing when rootView is null.
	 */
	public void hide() {
		if (rootView != null) {
			rootView.setVisibility(View.GONE);
		}
	}

	/**
	 * z is true for card clicks: the secondary button gives 38, the primary button 37 and the root
	 * 2, while alternate clicks map every view to 153. Buttons pass 1 as the last argument and the
	 * root passes 2; any other view is ignored.
	 */
	private void handleButtonClick(View v, boolean z) {
		if (v.equals(secondaryButton)) {
			rewardHandler.handleAction(2, v.getContext(), z ? 38 : 153, 1);
		}
		else if (v.equals(primaryButton)) {
			rewardHandler.handleAction(2, v.getContext(), z ? 37 : 153, 1);
		}
		else if (v.equals(rootView)) {
			rewardHandler.handleAction(2, v.getContext(), z ? 2 : 153, 2);
		}
	}
}
