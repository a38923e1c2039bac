/*
 * Shows, from an invisible activity, a dialog asking the user to open the setting that allows
 * installs from unknown sources. onResume pulls a target intent, a request id and a JSON extra
 * from the launching intent; without valid JSON the activity is closed through the install helper.
 * The dialog is built once, and each button reports back to the install helper with the request id
 * and JSON so the outcome can be matched to its request. The activity records itself in the
 * activity registry on create and on each new intent.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.ResourceIdResolver;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.ActivityRegistry;
import com.ss.android.socialbase.appdownloader.dialog.DefaultDialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.PromptDialog;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilder;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilderFactory;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
    /**
     * Built at most once per instance by showUnknownSourceDialog.
     */
    private PromptDialog dialog;
    private Intent intent;
    private JSONObject mExtraJson;
    private int mRequestId;
    /**
     * Null when the launching intent lacks it. Confirm still passes it along, while decline and
     * cancel only start it when present.
     */
    @Nullable
    private Intent mTargetIntent;

    /**
     * Static accessor for the request id read in onResume, -1 when the extra was absent.
     */
    public static int getRequestId(JumpUnknownSourceActivity activity) {
        return activity.mRequestId;
    }

    /**
     * Static accessor for the target intent, which may be null.
     */
    public static Intent getTargetIntent(
            JumpUnknownSourceActivity activity) {
        return activity.mTargetIntent;
    }

    /**
     * Static accessor for the parsed JSON extra, null until onResume parses it.
     */
    public static JSONObject getExtraJson(JumpUnknownSourceActivity activity) {
        return activity.mExtraJson;
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        hideWindow();
        // Records this instance in the shared activity registry; onNewIntent repeats this for
        // reused instances.
        ActivityRegistry.getInstance().setActivity(this);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ActivityRegistry.getInstance().setActivity(this);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        this.intent = intent;
        if (intent != null) {
            this.mTargetIntent = intent.getParcelableExtra(decrypt_string.decrypt(new int[]{8430, 135, 128, 154, 139, 128, 154}));
            // -1 marks a missing request id.
            this.mRequestId = this.intent.getIntExtra(decrypt_string.decrypt(new int[]{52692, 189, 176}), -1);
            try {
                // A missing or malformed extra throws here and leaves mExtraJson as it was, which
                // is null on the first resume.
                this.mExtraJson = new JSONObject(this.intent.getStringExtra(decrypt_string.decrypt(new int[]{34166, 21, 25, 24, 16, 31, 17})));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.mExtraJson == null) {
            // Without the JSON there is nothing to report back with, so the dialog is skipped.
            DownloadInstallHelper.finishActivity(this);
            return;
        }
        showUnknownSourceDialog();
        PromptDialog promptDialog = this.dialog;
        if (promptDialog != null && !promptDialog.isShowing()) {
            this.dialog.show();
        } else if (this.dialog == null) {
            // Reaching here with no dialog means building it threw.
            finish();
        }
    }

    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.0f;
        window.setAttributes(attributes);
    }

    private void showUnknownSourceDialog() {
        if (this.dialog != null || this.intent == null) {
            return;
        }
        try {
            DialogBuilderFactory notifier = AppDownloadController.getInstance().getNotifier();
            DialogBuilder builder = notifier != null ? notifier.createDialogBuilder(this) : null;
            if (builder == null) {
                builder = new DefaultDialogBuilder(this);
            }
            int titleId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{56345, 109, 109, 70, 120, 105, 105, 125, 118, 110, 119, 117, 118, 120, 125, 124, 107, 70, 109, 112, 105}));
            int positiveTextId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{42812, 72, 72, 99, 93, 76, 76, 88, 83, 75, 82, 80, 83, 93, 88, 89, 78, 99, 80, 93, 94, 89, 80, 99, 83, 87}));
            int negativeTextId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{57267, 199, 199, 236, 210, 195, 195, 215, 220, 196, 221, 223, 220, 210, 215, 214, 193, 236, 223, 210, 209, 214, 223, 236, 208, 210, 221, 208, 214, 223}));
            // A message supplied in the JSON overrides the default resource text; an empty value
            // falls back to that resource.
            String optString = this.mExtraJson.optString(decrypt_string.decrypt(new int[]{51755, 65, 94, 70, 91, 116, 94, 69, 64, 69, 68, 92, 69, 116, 88, 68, 94, 89, 72, 78, 116, 95, 66, 91, 88}));
            if (TextUtils.isEmpty(optString)) {
                int messageId = ResourceIdResolver.findResourceIdInContext(this, decrypt_string.decrypt(new int[]{60187, 111, 111, 68, 122, 107, 107, 127, 116, 108, 117, 119, 116, 122, 127, 126, 105, 68, 113, 110, 118, 107, 68, 110, 117, 112, 117, 116, 108, 117, 68, 104, 116, 110, 105, 120, 126, 68, 111, 114, 107, 104}));
                optString = getString(messageId);
            }
            builder.setTitle(titleId).setMessage(optString).setPositiveButton(positiveTextId, new DialogInterface.OnClickListener() { // from class: com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity.1
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface,
                        int i) {
                    // If the jump to the setting fails, the target intent is started directly
                    // instead. Either way, onDialogConfirmed is reported afterwards.
                    if (!AppInstallHelper.jumpUnknownSourceSetting(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.mTargetIntent, JumpUnknownSourceActivity.this.mRequestId, JumpUnknownSourceActivity.this.mExtraJson)) {
                        AppInstallHelper.startTargetIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.mTargetIntent, true);
                    } else {
                        AppInstallHelper.onJumpSucceeded(JumpUnknownSourceActivity.this.mRequestId, JumpUnknownSourceActivity.this.mExtraJson);
                    }
                    AppInstallHelper.onDialogConfirmed(JumpUnknownSourceActivity.this.mRequestId, JumpUnknownSourceActivity.this.mExtraJson);
                    JumpUnknownSourceActivity.this.finish();
                }
            }).setNegativeButton(negativeTextId, new DialogInterface.OnClickListener() { // from class: com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity.2
                @Override // android.content.DialogInterface.OnClickListener
                public void onClick(DialogInterface dialogInterface,
                        int i) {
                    // Declining still starts the target intent when one was given, then reports
                    // the cancel.
                    if (JumpUnknownSourceActivity.this.mTargetIntent != null) {
                        AppInstallHelper.startTargetIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.mTargetIntent, true);
                    }
                    AppInstallHelper.onDialogCanceled(JumpUnknownSourceActivity.this.mRequestId, JumpUnknownSourceActivity.this.mExtraJson);
                    JumpUnknownSourceActivity.this.finish();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() { // from class: com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity.3
                @Override // android.content.DialogInterface.OnCancelListener
                public void onCancel(DialogInterface dialogInterface) {
                    // Mirrors the negative button, so both ways of dismissing report the same
                    // outcome.
                    if (JumpUnknownSourceActivity.this.mTargetIntent != null) {
                        AppInstallHelper.startTargetIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.mTargetIntent, true);
                    }
                    AppInstallHelper.onDialogCanceled(JumpUnknownSourceActivity.this.mRequestId, JumpUnknownSourceActivity.this.mExtraJson);
                    JumpUnknownSourceActivity.this.finish();
                }
            }).setCancelable(false);
            // Only created here; onResume decides whether to show it or to finish.
            this.dialog = builder.create();
        } catch (Exception e) {
            // A failure leaves dialog null, so onResume finishes the activity.
            e.printStackTrace();
        }
    }
}
