/*
 * Shows a dialog with an app's name, version, developer and icon, using the model that
 * DialogModelStore holds for the request id. From it the user can open the detail or privacy
 * pages, give up, or continue the download. The model is read once in the constructor. onCreate
 * dismisses at once when the model is absent; otherwise it sets up the window, copies the ad id
 * into appId and wires the views, so every logging callback runs after appId is set. Each user
 * action logs a refer label against appId, and every way out goes through dismiss, which also
 * finishes the host activity.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.gromore.R;
import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.AdInfo2;
import com.ss.android.downloadlib.guide.install.ClipImageView;
import com.ss.android.downloadlib.utils.CommonUtils;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

public class AppInfoDialog extends Dialog {
    private final AdInfo2 appInfo;
    private final long requestId;
    /**
     * Copied from the model's ad id in onCreate and zero until then. It is the key for every log
     * and for continuing the download.
     */
    private long appId;
    private Activity activity;

    private TextView nameView;
    private TextView versionView;
    private TextView developerView;
    private TextView detailView;
    private TextView privacyView;
    private TextView giveUpView;
    private ClipImageView iconView;
    private LinearLayout downloadLayout;

    public AppInfoDialog(@NonNull Activity context, long requestId) {
        super(context);
        this.activity = context;
        this.requestId = requestId;
        // May be null when the store has nothing for this request id; onCreate checks for that
        // before touching any view.
        appInfo = DialogModelStore.getInstance().get(requestId);
    }

    @Override
    public void dismiss() {
        // Finishing the host activity here ties its lifetime to the dialog, so cancel, give up and
        // continue all close both.
        super.dismiss();
        DownloadInstallHelper.finishActivity(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no model there is nothing to show, so the dialog closes at once and, through
        // dismiss, also finishes the activity.
        if (appInfo == null) {
            dismiss();
            return;
        }
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ttdownloader_dialog_appinfo);
        Window window = this.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawableResource(R.drawable.ttdownloader_bg_transparent);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        appId = appInfo.adId;
        bindViews();
        // Logs the show event once the model is known, keyed by appId.
        ComplianceLogger.sendEvent(decrypt_string.decrypt(new int[]{6721, 45, 49, 30, 32, 49, 49, 30, 37, 40, 32, 45, 46, 38, 30, 50, 41, 46, 54}), appId);
        // Back key and outside touch, both enabled above, cancel the dialog and fire this
        // listener. The give-up and download clicks call dismiss directly, which does not trigger
        // an OnCancelListener.
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{62334, 18, 14, 33, 31, 14, 14, 33, 26, 23, 31, 18, 17, 25, 33, 29, 31, 16, 29, 27, 18}), appId);
            }
        });
    }

    private void bindViews() {
        nameView = findViewById(R.id.tv_app_name);
        versionView = findViewById(R.id.tv_app_version);
        developerView = findViewById(R.id.tv_app_developer);
        detailView = findViewById(R.id.tv_app_detail);
        privacyView = findViewById(R.id.tv_app_privacy);
        giveUpView = findViewById(R.id.tv_give_up);
        iconView = findViewById(R.id.iv_app_icon);
        downloadLayout = findViewById(R.id.ll_download);

        // Divider string passed to concatStrings for the name, version and developer texts.
        String divider = decrypt_string.decrypt(new int[]{47181, 96, 96});
        nameView.setText(CommonUtils.concatStrings(appInfo.appName, divider));
        versionView.setText(decrypt_string.decrypt(new int[]{20456, 81312, 75972, 72735, 110834}) + CommonUtils.concatStrings(appInfo.versionName, divider));
        developerView.setText(decrypt_string.decrypt(new int[]{49904, 105968, 102689, 82677, 81386}) + CommonUtils.concatStrings(appInfo.developerName, decrypt_string.decrypt(new int[]{37609, 117885, 124865, 122120, 127622, 129418, 116161, 117093, 116589, 122052})));
        // An 8 dp corner radius, converted to pixels with the app context.
        iconView.setRoundRadius(CommonUtils.dpToPx(DownloadConfigs.getContext(), 8.0F));
        iconView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{23375, 108, 10, 13, 10, 13, 10, 13})));

        // The icon loads asynchronously by request id. A null bitmap leaves the plain background
        // in place and reports status 8 for this app.
        ImageLoader.getInstance().fetchBitmap(requestId, new ImageLoader.ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    iconView.setImageBitmap(bitmap);
                } else {
                    ComplianceLogger.sendStatusById(8, appId);
                }
            }
        });
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers the host activity with ComplianceManager before starting the detail
                // page for the same request id; the privacy click below follows the same order.
                ComplianceManager.getInstance().setActivity(activity);
                AppDetailInfoActivity.start(activity, requestId);
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{27258, 22, 10, 37, 27, 10, 10, 37, 30, 19, 27, 22, 21, 29, 37, 25, 22, 19, 25, 17, 37, 30, 31, 14, 27, 19, 22}), appId);
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplianceManager.getInstance().setActivity(activity);
                AppPrivacyPolicyActivity.start(activity, requestId);
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{55720, 196, 216, 247, 201, 216, 216, 247, 204, 193, 201, 196, 199, 207, 247, 203, 196, 193, 203, 195, 247, 216, 218, 193, 222, 201, 203, 209}), appId);
            }
        });

        giveUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss also finishes the host activity, so giving up closes the whole flow.
                AppInfoDialog.this.dismiss();
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{48920, 116, 104, 71, 121, 104, 104, 71, 124, 113, 121, 116, 119, 127, 71, 123, 116, 113, 123, 115, 71, 127, 113, 110, 125, 109, 104}), appId);
            }
        });

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs first, then resumes the download for appId, and only then dismisses, which
                // finishes the host activity.
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{40046, 2, 30, 49, 15, 30, 30, 49, 10, 7, 15, 2, 1, 9, 49, 13, 2, 7, 13, 5, 49, 10, 1, 25, 0, 2, 1, 15, 10}), appId);
                ComplianceManager.getInstance().continueDownload(appId);
                AppInfoDialog.this.dismiss();
            }
        });
    }
}
