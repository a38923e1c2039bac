/*
 * Shows a consent screen with four clickable views: user agreement, privacy policy, close, and one
 * that opens a second dialog. That dialog can either dismiss itself or exit the app. Exiting first
 * stores a false flag through InstallMarker, then finishes the task's activities and kills the
 * processes named after the package. onCreate sets window features and flags before super.onCreate
 * and setContentView, then binds listeners to the inflated views. Back presses are ignored, and
 * outside touches neither finish the activity nor pass through.
 */
package com.soldevel.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.permission.CWProtocolActivity;
import com.soldevel.rhsdk.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.login.sdk.SdkManager;
import app.permission.flow.PermissionManager2;
import app.device.storage.InstallMarker;
import app.device.storage.ResUtil;
import ad.sdk.ui.MessageDialog;

public class GdprConsentActivity extends Activity {
    public MessageDialog consentDialog;

    private void onCloseClick(final View v) {
        finish();
    }

    /**
     * The flag is written first, before any process is finished or killed.
     */
    private void onExitAppClick(final View view) {
        InstallMarker.putBoolean(this, decrypt_string.decrypt(new int[]{33759,
                188, 168, 128, 175, 173, 182, 169, 190, 188, 166, 128, 187, 182, 190, 179, 176, 184, 128, 172,
                183, 176, 168, 186, 187}),
                false);
        try {
            // The pid list is collected before finishAffinity and the kill, because nothing after
            // killProcess(myPid()) is certain to run.
            final List packageProcessIds = packageProcessIds(this);
            finishAffinity();
            final Iterator<Integer> iterator = packageProcessIds.iterator();
            // The current process is killed first. Its pid is also in the list, so the loop and
            // System.exit run only if this process survives the call.
            Process.killProcess(Process.myPid());
            while (iterator.hasNext()) {
                final int intValue = iterator.next();
                // A pid of 0 is skipped.
                if (intValue != 0) {
                    Process.killProcess(intValue);
                }
            }
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if an exception was thrown or the process outlived the kill calls.
        finish();
    }

    private void onPrivacyPolicyClick(final View v) {
        CWProtocolActivity.launchWithData(this, InstallMarker.getString(this, decrypt_string.decrypt(new int[]{46326,
                        149, 129, 169, 134, 132, 159, 128, 151, 149, 143, 169, 151, 145, 132, 147,
                        147, 155, 147, 152, 130, 169, 131, 132, 154})),
                decrypt_string.decrypt(new int[]{20901, 74893, 78738, 66282, 121355}));
    }

    /**
     * When the company name contains one marker string, or the lower-cased operator name contains
     * another, the agreement opens with PermissionManager2's cached name instead of the value
     * stored through InstallMarker. A null company or operator name throws NullPointerException
     * here.
     */
    private void onUserAgreementClick(final View v) {

        if (SdkManager.getInstance().getCompanyName().contains(decrypt_string.decrypt(
                new int[]{20962, 145, 152, 133, 140, 149, 154, 204, 150, 135, 129, 138}))
                || SdkManager.getInstance().getOperatorName().toLowerCase().contains(
                decrypt_string.decrypt(new int[]{31364, 227, 234}))) {
            CWProtocolActivity.launchWithData(this,
                    PermissionManager2.getInstance().getCachedName(),
                    decrypt_string.decrypt(new int[]{32775, 121743, 123555, 123055, 128643, 71319, 129478}));
            return;
        }
        CWProtocolActivity.launchWithData(this, InstallMarker.getString(this, decrypt_string.decrypt(new int[]{
                        44359, 36, 48, 24, 55, 53, 46, 49, 38, 36, 62, 24, 55, 53, 40, 51, 40, 36, 40, 43, 24, 50,
                        53, 43})),
                decrypt_string.decrypt(new int[]{32286, 125070, 67551, 72481, 66888}));
    }

    /**
     * Each id is resolved by name at runtime through ResUtil. If a resolved id matches no view in
     * the layout, findViewById returns null and setOnClickListener throws.
     */
    private void bindClickListeners() {
        findViewById(ResUtil.getViewId(this, decrypt_string.decrypt(new int[]{29459,
                65, 61, 122, 119, 61, 116, 119, 99, 97, 76, 112, 124, 125, 96, 118, 125,
                103, 76, 99, 97, 122, 101, 114, 112, 106, 76, 103, 101}))).setOnClickListener(
                view -> onUserAgreementClick(view));
        findViewById(ResUtil.getViewId(this, decrypt_string.decrypt(new int[]{42444, 158, 226, 165, 168, 226,
                171, 168, 188, 190, 147, 175, 163, 162, 191, 169, 162, 184, 147, 173, 171,
                190, 169, 169, 169, 161, 169, 162, 184, 147, 184, 186}))).setOnClickListener(view
                -> onPrivacyPolicyClick(view));
        findViewById(ResUtil.getViewId(this, decrypt_string.decrypt(new int[]{58764, 222, 162, 229, 232, 162,
                235, 232, 252, 254, 211, 239, 227, 226, 255, 233, 226, 248, 211, 252, 254
                , 229, 250, 237, 239, 245, 211, 224, 237, 245, 227, 249, 248, 211, 239, 224
                , 227, 255, 233}))).setOnClickListener(
                view -> onCloseClick(view));
        findViewById(ResUtil.getViewId(this, decrypt_string.decrypt(new int[]{40426, 184, 196, 131, 142,
                196, 141, 142, 154, 152, 181, 137, 133, 132, 153, 143, 132, 158, 181, 154, 152,
                131, 156, 139, 137, 147, 181, 134, 139, 147, 133, 159, 158, 181, 152, 143, 156, 133
                , 129, 143}))).setOnClickListener(view -> onShowConsentDialogClick(view));
    }

    private void onDialogDismissClick(final View view) {
        consentDialog.dismiss();
    }

    /**
     * Returns null, not an empty iterator, for a null context and for an empty or null process
     * list, so callers must null-check.
     */
    private Iterator<RunningAppProcessInfo> getRunningAppProcessIterator(final Context context) {
        Iterator<RunningAppProcessInfo> iterator = null;
        if (context == null) {
            return null;
        }
        final List<RunningAppProcessInfo> runningAppProcesses =
                ((ActivityManager) context.getSystemService(decrypt_string.decrypt(new int[]{
                        46361, 120, 122, 109, 112, 111, 112, 109, 96}))).getRunningAppProcesses();
        if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
            iterator = runningAppProcesses.iterator();
        }
        return iterator;
    }

    /**
     * Matches process names exactly, so sub-processes named with a ":suffix" are left out. For
     * example, with "com.x" (pid 100) and "com.x:remote" (pid 200), only 100 is returned.
     */
    private List<Integer> packageProcessIds(final Context context) {
        final ArrayList<Integer> processIds = new ArrayList<Integer>();
        final Iterator<RunningAppProcessInfo> runningAppProcessIterator = this.getRunningAppProcessIterator(context);
        // packageName stays null when there is no iterator, which skips the loop and returns an
        // empty list.
        String packageName = null;
        if (runningAppProcessIterator != null) {
            packageName = context.getPackageName();
        }
        if (packageName != null) {
            while (runningAppProcessIterator.hasNext()) {
                final RunningAppProcessInfo runningAppProcessInfo = runningAppProcessIterator.next();
                if (runningAppProcessInfo.processName.equals(packageName)) {
                    processIds.add(runningAppProcessInfo.pid);
                }
            }
        }
        return processIds;
    }

    /**
     * The layout resource is also resolved by name through ResUtil. It is inflated with a null
     * parent, so the root's XML layout params are not applied. Each call builds a new
     * MessageDialog and overwrites consentDialog without dismissing an earlier one.
     */
    private void showConsentDialog() {
        final View inflate = LayoutInflater.from(this).inflate(ResUtil.getViewId(this, decrypt_string.decrypt(
                new int[]{33190, 244, 136, 202, 199, 223, 201, 211, 210, 136, 193, 194, 214, 212, 249, 197,
                        201, 200, 213, 195, 200, 210, 249, 194, 207, 199, 202, 201, 193})), null);
        this.consentDialog = new MessageDialog(this, inflate);
        this.consentDialog.show();
        final TextView exitView = inflate.findViewById(ResUtil.getViewId(this, decrypt_string.decrypt(new int[]{
                15832, 138, 246, 177, 188, 246, 191, 188, 168, 170, 135, 187, 183, 182, 171, 189,
                182, 172, 135, 168, 170, 177, 174, 185, 187, 161, 135, 188, 180, 191, 135, 172, 174
                , 135, 185, 191, 170, 189, 189})));
        final TextView dismissView = inflate.findViewById(ResUtil.getViewId(this, decrypt_string.decrypt(
                new int[]{30750, 76, 48, 119, 122, 48, 121, 122, 110, 108, 65, 125, 113,
                        112, 109, 123, 112, 106, 65, 110, 108, 119, 104, 127, 125, 103, 65,
                        122, 114, 121, 65, 106, 104, 65, 125, 127, 112, 125, 123, 114})));
        // Listeners are attached after show(); the views already exist because the layout was
        // inflated above.
        exitView.setOnClickListener(view -> onExitAppClick(view));
        dismissView.setOnClickListener(view -> onDialogDismissClick(view));
    }

    private void onShowConsentDialogClick(final View view) {
        this.showConsentDialog();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // requestWindowFeature must run before setContentView, or Android throws
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            // Short edges lets content extend into the cutout area.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(attributes);
            // Content is laid out behind the status bar.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Combined with the layout flags set above, a translucent status bar lets the content draw
        // under it.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Together these two flags deliver ACTION_OUTSIDE events to this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Touches outside the window do not finish the activity.
        this.setFinishOnTouchOutside(false);
        super.onCreate(bundle);
        this.setContentView(R.layout.gdpr_consent_privacy_layout);
        this.bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the field is cleared; the dialog itself is not dismissed here.
        if (this.consentDialog != null) {
            this.consentDialog = null;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // Action 4 is MotionEvent.ACTION_OUTSIDE. Returning true consumes outside touches, while
        // every other event goes to the default handling.
        return (4 == motionEvent.getAction()) || super.onTouchEvent(motionEvent);
    }

    // The back key is ignored so the consent screen cannot be dismissed
    @Override
    public void onBackPressed() {
    }
}
