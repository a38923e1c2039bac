/*
 * Shows an install prompt for a downloaded ad app and keeps at most one such dialog tracked in the
 * static sCurrentDialog. show() dismisses a visible tracked dialog before creating and showing a
 * new one. A dialog is recorded only once its show() call returns without throwing, and dismiss()
 * clears the record. In initView the cancel button dismisses and reports BUTTON_NEGATIVE. The
 * install button reports BUTTON_POSITIVE, passes the ad's download path to
 * PackageUtils2.installApk, and reports success or failure through the install callbacks.
 */
package com.kwad.sdk.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.core.dialog.DialogBase;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.report.AdReporter;
import com.kwad.sdk.core.download.DownloadPathUtils;
import com.kwad.sdk.core.report.ReportHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.PackageUtils2;

/**
 * Instances are created only through the static show helpers, since the constructor is private.
 */
public final class InstallDialog extends DialogBase {
    @Nullable
    private final DialogInterface.OnClickListener mOnClickListener;
    @Nullable
    private final DialogInterface.OnDismissListener mOnDismissListener;
    private final AdTemplate mAdTemplate;

    /**
     * The dialog tracked as current. It keeps its Activity reachable until dismiss() sets the
     * field back to null.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static InstallDialog sCurrentDialog;

    private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate,
                          @Nullable DialogInterface.OnDismissListener onDismissListener,
                          @Nullable DialogInterface.OnClickListener onClickListener) {
        super(activity);
        this.mAdTemplate = adTemplate;
        this.mOnDismissListener = onDismissListener;
        this.mOnClickListener = onClickListener;
    }

    public static boolean isCurrentShowing() {
        AlertDialog alertDialog = sCurrentDialog;
        return alertDialog != null && alertDialog.isShowing();
    }

    /**
     * Returns true only when a tracked dialog was actually visible and has now been dismissed.
     */
    public static boolean dismissCurrent() {
        AlertDialog alertDialog = sCurrentDialog;
        if (alertDialog == null || !alertDialog.isShowing()) {
            return false;
        }
        sCurrentDialog.dismiss();
        return true;
    }

    /**
     * Order: the dialog closes first, then the caller's dismiss listener runs, then the static
     * record is cleared.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        DialogInterface.OnDismissListener onDismissListener = this.mOnDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
        sCurrentDialog = null;
    }

    @Override
    public final void initView(View view) {
        // These three views come from ksad_install_dialog: the tip text, the cancel button and the
        // install button.
        final TextView textView = (TextView) view.findViewById(R.id.ksad_install_tips_content);
        final TextView textView2 = (TextView) view.findViewById(R.id.ksad_install_cancel);
        final TextView textView3 = (TextView) view.findViewById(R.id.ksad_install_tv);
        final AdInfo adInfo = AdInfoHelper.getAdInfo(this.mAdTemplate);
        String tips = InstallTipsHelper.getInstallTips(AdInfoHelper.getAdInfo(this.mAdTemplate));
        // When the helper returns this fixed value, the tip falls back to the localized template,
        // filled in with the ad's app name.
        if (tips.equals(decrypt_string.decrypt(new int[]{44467}))) {
            tips = this.mContext.getString(R.string.ksad_install_tips, AdInfoUtils.getAppName(adInfo));
        }
        textView.setText(tips);
        textView3.setText(InstallTipsHelper.getInstallButtonText());
        textView2.setText(InstallTipsHelper.getCancelButtonText());

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // Cancel dismisses first, then reports DialogInterface.BUTTON_NEGATIVE to the
                // caller.
                InstallDialog.this.dismiss();
                if (InstallDialog.getOnClickListener(InstallDialog.this) != null) {
                    InstallDialog.getOnClickListener(InstallDialog.this).onClick(InstallDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The install button does not dismiss. It reports BUTTON_POSITIVE, then
                // starts installing the ad's downloaded file. The outcome is reported
                // asynchronously through the callback.
                if (InstallDialog.getOnClickListener(InstallDialog.this) != null) {
                    InstallDialog.getOnClickListener(InstallDialog.this).onClick(InstallDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                PackageUtils2.installApk(DownloadPathUtils.getDownloadFilePath(adInfo), new PackageUtils2.TaskCallback() {
                    @Override
                    public final void onFailure(Throwable th) {
                        // Failures are reported with code 100003 and the full stack trace as text.
                        AdReporter.reportInstallFailure(InstallDialog.getAdTemplate(InstallDialog.this), 100003, Log.getStackTraceString(th));
                    }

                    @Override
                    public final void onSuccess() {
                        // Success is reported twice, once as an installed event with argument 1
                        // and once as install completion.
                        ReportHelper.reportAdInstalled(InstallDialog.getAdTemplate(InstallDialog.this), 1);
                        AdReporter.reportInstallComplete(InstallDialog.getAdTemplate(InstallDialog.this));
                    }
                });
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ksad_install_dialog;
    }

    /**
     * Static accessors through which the anonymous listeners read the instance's fields.
     */
    public static DialogInterface.OnClickListener getOnClickListener(InstallDialog dialog) {
        return dialog.mOnClickListener;
    }

    public static AdTemplate getAdTemplate(InstallDialog dialog) {
        return dialog.mAdTemplate;
    }

    public static boolean show(Activity activity, AdTemplate adTemplate,
                               @Nullable DialogInterface.OnDismissListener onDismissListener,
                               @Nullable DialogInterface.OnClickListener onClickListener) {
        // Returns false without touching the tracked dialog when there is no usable activity or no
        // template.
        if (activity == null || activity.isFinishing() || adTemplate == null) {
            return false;
        }
        // Dismissing the old dialog runs its own dismiss(), which fires its listener and clears
        // sCurrentDialog before the replacement is built.
        AlertDialog alertDialog = sCurrentDialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            sCurrentDialog.dismiss();
        }
        try {
            InstallDialog installDialog = new InstallDialog(activity, adTemplate, onDismissListener, onClickListener);
            installDialog.show();
            // Assigned only after show() returns. A throwing constructor or show() falls to the
            // catch, returns false, and records nothing.
            sCurrentDialog = installDialog;
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Same as show(), but the template comes from InstallTemplateCache. It returns false when
     * nothing is cached.
     */
    public static boolean showWithCurrentTemplate(Activity activity, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        AdTemplate adTemplate = InstallTemplateCache.getInstance().getAdTemplate();
        if (adTemplate == null) {
            return false;
        }
        return show(activity, adTemplate, onDismissListener, onClickListener);
    }
}
