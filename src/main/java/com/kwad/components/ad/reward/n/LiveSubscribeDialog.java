/*
 * Builds the content of a live-subscribe reward dialog, choosing one of two layouts from the ad
 * info, fills it from dialog data and maps taps to listener callbacks. The constructor picks the
 * layout and wires the views at once, so bind can follow directly. Close and continue dismiss the
 * dialog and report onContinue, and deny dismisses and reports onExit(false). A tap on the detail
 * text reports an item click without dismissing.
 */
package com.kwad.components.ad.reward.n;

import android.app.DialogFragment;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardDialogContract;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class LiveSubscribeDialog extends BaseCard implements View.OnClickListener {

	private DialogFragment dialog;
	private ViewGroup rootView;

	private View closeButton;
	private TextView titleView;
	private ImageView avatarView;
	private TextView contentTxtView;
	private TextView contentView;
	private View continueButton;
	private View denyButton;
	private TextView detailView;

	private RewardDialogContract.ActionListener listener;

	public LiveSubscribeDialog(DialogFragment dialogFragment, AdTemplate adTemplate, LayoutInflater layoutInflater, ViewGroup viewGroup, RewardDialogContract.ActionListener actionListener) {
		this.dialog = dialogFragment;
		this.listener = actionListener;

		// setupViews reads both layouts through the same view IDs, so each layout must contain all
		// of them.
		if (AdInfoUtils.isNativeForOuterLive(AdInfoHelper.getAdInfo(adTemplate))) {
			// The origin layout is shown without a close button
			rootView = (ViewGroup)layoutInflater.inflate(R.layout.ksad_live_origin_dialog, viewGroup, false);
			setupViews(true);
		}else{
			rootView = (ViewGroup)layoutInflater.inflate(R.layout.ksad_live_subscribe_dialog, viewGroup, false);
			setupViews(false);
		}
	}

	private void setupViews(boolean hideClose) {
		closeButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_close);
		titleView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_title);
		avatarView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_icon);
		contentTxtView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content_txt);
		contentView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_content);
		continueButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_continue);
		denyButton = rootView.findViewById(R.id.ksad_live_subscribe_dialog_btn_deny);
		detailView = rootView.findViewById(R.id.ksad_live_subscribe_dialog_vide_detail);

		if (hideClose) {
			// For the origin layout the close button is hidden, but it still receives the
			// listener.
			closeButton.setVisibility(View.GONE);
		}
		closeButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		denyButton.setOnClickListener(this);
		detailView.setOnClickListener(this);
	}


	public void bind(RewardDialogContract.DialogData dialogData) {
		String imageUrl = dialogData.getIconUrl();
		// The default avatar drawable is the error image if the icon fails to load.
		Drawable error = rootView.getContext().getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
		KSImageLoader.loadCircleIcon(avatarView, imageUrl, error);

		CharSequence charSequence = dialogData.getTitle();
		// A null title skips the highlighting and leaves the layout's text.
		if (null != titleView && null != charSequence) {
			// Highlight characters 2-4 and the last two characters of the title
			SpannableString span = new SpannableString(charSequence);
			int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
			// End indexes are exclusive, so the first range covers the third and fourth
			// characters; a 10-character title gets spans [2,4) and [8,10). 0x12 is
			// Spanned.SPAN_INCLUSIVE_INCLUSIVE. Both ranges are valid only for titles of at least
			// four characters.
			span.setSpan(new ForegroundColorSpan(color), 2, 4, 0x12);
			span.setSpan(new ForegroundColorSpan(color), charSequence.length() - 2, charSequence.length(), 0x12);
			titleView.setText(span);
		}
		contentView.setText(dialogData.getDescription());
		contentTxtView.setText(dialogData.getContentText());
		// Unlike the other fields, the detail text comes from the data's detailText field and is
		// passed through a format string.
		detailView.setText(String.format(decrypt_string.decrypt(new int[]{40189, 216, 142}), dialogData.detailText));
	}

	@Override
	public ViewGroup getRootView() {
		return rootView;
	}

	/**
	 * Only a detail tap keeps the dialog open; every other handled tap dismisses before calling
	 * the listener.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(closeButton)) {
			dialog.dismiss();
			if (listener != null) {
				listener.onContinue();
			}
		}
		else if (v.equals(continueButton)) {
			dialog.dismiss();
			if (listener != null) {
				listener.onContinue();
			}
		}
		else if (v.equals(denyButton)) {
			dialog.dismiss();
			if (listener != null) {
				listener.onExit(false);
			}
		}
		else if (v.equals(detailView)) {
			if (listener != null) {
				listener.onItemClick(131, 2);
			}
		}
	}
}
