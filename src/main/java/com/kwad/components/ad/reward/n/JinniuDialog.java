/*
 * Builds the content view of a reward dialog from a fixed layout, fills it from dialog data and
 * turns taps into listener callbacks. The constructor inflates the layout and looks up every child
 * view, so bind can be called right after construction. Close, continue and deny taps dismiss the
 * hosting DialogFragment first and then notify the listener. Taps on the icon, title, description
 * or detail text report an item click and leave the dialog open. The listener may be null, and the
 * dismissing buttons still close the dialog in that case.
 */
package com.kwad.components.ad.reward.n;

import android.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardDialogContract;
import com.kwad.components.core.widget.KSCornerImageView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class JinniuDialog extends BaseCard implements View.OnClickListener {

	private DialogFragment dialog;

	private AdTemplate adTemplate;
	private ViewGroup rootView;
	private KSCornerImageView iconView;
	private TextView titleView;
	private TextView descView;
	private TextView playTimeTipsView;
	private TextView detailView;

	private View closeButton;
	private View denyButton;
	private View continueButton;

	private RewardDialogContract.ActionListener listener;

	public JinniuDialog(DialogFragment dialogFragment, AdTemplate adTemplate, LayoutInflater layoutInflater, ViewGroup viewGroup, RewardDialogContract.ActionListener actionListener) {
		this.dialog = dialogFragment;
		this.adTemplate = adTemplate;
		this.listener = actionListener;
		// attachToRoot is false, so the parent only supplies layout parameters and the inflated
		// tree is not added to it here; getRootView hands the tree out.
		rootView = (ViewGroup)layoutInflater.inflate(R.layout.ksad_reward_jinniu_dialog, viewGroup, false);
		initView();
	}

	private void initView() {
		iconView = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_icon);
		titleView = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_title);
		descView = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_desc);
		playTimeTipsView = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_play_time_tips);
		detailView = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_detail);

		closeButton = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_btn_close);
		denyButton = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_btn_deny);
		continueButton = rootView.findViewById(R.id.ksad_reward_jinniu_dialog_btn_continue);

		closeButton.setOnClickListener(this);
		denyButton.setOnClickListener(this);
		continueButton.setOnClickListener(this);
		// The play-time tips view gets no listener, so taps on it never reach onClick.
		iconView.setOnClickListener(this);
		titleView.setOnClickListener(this);
		descView.setOnClickListener(this);
		detailView.setOnClickListener(this);
	}

	public void bind(RewardDialogContract.DialogData dialogData) {
		KSImageLoader.loadAppIcon(iconView, dialogData.getIconUrl(), adTemplate, 4);
		titleView.setText(dialogData.getTitle());
		descView.setText(dialogData.getDescription());
		playTimeTipsView.setText(dialogData.getPlayTimeTips());

		// Without detail info the detail view keeps whatever text the layout gives it.
		if (AdInfoUtils.hasDetailInfo(adTemplate)) {
			detailView.setText(String.format(decrypt_string.decrypt(new int[]{722, 247, 161, 242, 236}), AdInfoUtils.getDetailInfo(AdInfoHelper.getAdInfo(adTemplate))));
		}
	}

	@Override
	public ViewGroup getRootView() {
		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Close and continue both end in onContinue, so only deny leads to onExit(false).
		if (v.equals(closeButton)) {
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
		else if (v.equals(continueButton)) {
			dialog.dismiss();
			if (listener != null) {
				listener.onContinue();
			}
		}else if (v.equals(iconView)) {
			if (listener != null) {
				listener.onItemClick(127, 2);
			}
		}else if (v.equals(titleView)) {
			if (listener != null) {
				listener.onItemClick(128, 2);
			}
		}else if (v.equals(descView)) {
			if (listener != null) {
				listener.onItemClick(129, 2);
			}
		}else if (v.equals(detailView)) {
			if (listener != null) {
				listener.onItemClick(131, 2);
			}
		}
	}

}
