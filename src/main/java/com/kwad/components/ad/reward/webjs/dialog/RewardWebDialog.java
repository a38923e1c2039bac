/*
 * Shows the reward template dialog as a single-instance fragment dialog on an activity. create
 * copies the template parameters into a new dialog and stores the template id in its arguments.
 * show and showFromAd refuse when the activity is null or finishing, or when another dialog is
 * still referenced; otherwise they attach the callbacks, show the dialog and record it in a static
 * weak reference, which onDestroy clears. The delay is kept on the dialog and copied to the
 * presenter both in setDuration and again in onPrepare, so it reaches the presenter whichever of
 * the two exists first.
 */
package com.kwad.components.ad.reward.webjs.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.core.webview.template.callback.TemplateCallback;
import com.kwad.components.core.webview.template.dialog.TemplateDialog;
import com.kwad.components.core.webview.template.dialog.TemplateDialogCard;
import com.kwad.components.core.webview.template.dialog.TemplateDialogPresenter;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;

import java.lang.ref.WeakReference;

public final class RewardWebDialog extends TemplateDialog {
  /**
   * Process-wide marker of the dialog currently shown. It is weak so the dialog can still be
   * collected, and it is reset to null in onDestroy.
   */
  private static WeakReference<RewardWebDialog> instanceRef;
  private long delayMillis;
  private RewardActionHandler rewardPresenter;
  
  public static RewardWebDialog create(RewardActionHandler handler, TemplateDialog.Params params) {
    RewardWebDialog dialog = new RewardWebDialog();
    dialog.rewardPresenter = handler;
    dialog.mAdResultData = params.getAdResultData();
    dialog.templateId = params.getTemplateId();
    dialog.dialogStyle = params.getDialogStyle();
    dialog.extraData = params.getExtraData();
    Bundle bundle = new Bundle();
    String templateId = params.getTemplateId();
    // The template id also goes into the fragment arguments, so the Bundle the fragment keeps
    // carries it in addition to the field.
    bundle.putString(decrypt_string.decrypt(new int[]{21735,147,130,138,151,139,134,147,130,174,131}), templateId);
    dialog.setArguments(bundle);
    return dialog;
  }
  
  // A dialog counts as showing while the weak reference still holds it.
  private static boolean isShowing() {
    return (instanceRef != null) && (instanceRef.get() != null);
  }
  
  @Nullable
  public static RewardWebDialog show(RewardWebDialog dialog, Activity activity, long delayMillis, TemplateCallback callback, TemplateDialog.Listener listener) {
    if ((activity != null) && (!activity.isFinishing())) {
      if (isShowing()) {
        return null;
      }
      dialog.templateCallback = callback;
      dialog.listener = listener;
      dialog.show(activity.getFragmentManager(), decrypt_string.decrypt(new int[]{56376,76,83,123,84,87,75,93,124,81,89,84,87,95}));
      // A zero or negative delay leaves the dialog's duration untouched here, whereas showFromAd
      // applies the given delay unconditionally.
      if (delayMillis > 0L) {
        dialog.setDuration(delayMillis);
      }
      instanceRef = new WeakReference<>(dialog);
      return dialog;
    }
    return null;
  }
  
  @Nullable
  public static RewardWebDialog showFromAd(RewardActionHandler handler, Activity activity, long delayMillis, DialogInterface.OnDismissListener dismissListener, TemplateCallback callback) {
    if ((activity != null) && (!activity.isFinishing())) {
      if (isShowing()) {
        return null;
      }
      TemplateDialog.Params params = new TemplateDialog.Params();
      params.setAdResultData(handler.mAdResultData);
      // Here the template id comes from the ad template's matrix data rather than from parameters
      // supplied by the caller.
      params.setTemplateId(AdMatrixUtils.getActivityTKTemplateId(handler.mAdTemplate));
      RewardWebDialog dialog = create(handler, params);
      dialog.templateCallback = callback;
      dialog.setDismissListener(dismissListener);
      dialog.setDuration(delayMillis);
      dialog.show(activity.getFragmentManager(), decrypt_string.decrypt(new int[]{63450,174,177,159,162,174,168,187,136,191,173,187,168,190}));
      instanceRef = new WeakReference<>(dialog);
      return dialog;
    }
    return null;
  }
  
  private void setDuration(long delayMillis) {
    this.delayMillis = delayMillis;
    TemplateDialogPresenter current = presenter;
    // The presenter may not exist yet before the dialog is prepared; in that case onPrepare copies
    // the stored value over later.
    if (current != null) {
      current.delayMillis = delayMillis;
    }
  }
  
  @Override
  public final TemplateDialogPresenter createPresenter() {
    return new RewardDialogPresenter(this.rewardPresenter);
  }
  
  @Override
  public final TemplateDialogCard createWebCard() {
    return new RewardWebCard();
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clearing the static reference lets a later show or showFromAd call go ahead, and dropping
    // the handler stops the dialog from holding it after destruction.
    this.rewardPresenter = null;
    instanceRef = null;
  }
  
  @Override
  public final void onPrepare() {
    super.onPrepare();
    presenter.delayMillis = this.delayMillis;
  }
}
