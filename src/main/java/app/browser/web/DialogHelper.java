/*
 * Wraps three kinds of dialog for an activity: two alert dialogs with preset texts whose buttons
 * call listeners supplied by the caller, and one indeterminate progress dialog kept in a field
 * across calls. showProgress creates that progress dialog lazily and then reuses it.
 * dismissProgress and cancelProgress close it. Any exception in the progress methods is logged
 * through SdkLogger, as a prefix plus the exception message, instead of being thrown.
 */
package app.browser.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.common.decrypt_string;

import app.login.sdk.SdkLogger;

public class DialogHelper {
    public DialogHelper nextHelper;
    /**
     * Null until the first showProgress call; all three progress methods share this one instance.
     */
    private ProgressDialog progressDialog = null;

    /**
     * The positive button runs onClickListener and the neutral button runs neutralListener.
     * AlertDialog closes itself after either button, and setCancelable(true) also lets back cancel
     * it.
     */
    public void showConfirmDialog(Activity activity, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(decrypt_string.decrypt(new int[]{25684, 128084, 79278, 72762, 126960}));
        builder.setMessage(decrypt_string.decrypt(new int[]{65442, 111001, 110286, 65710, 101394, 108682, 94330, 105035,
                65710, 95779, 111023, 95779, 110127, 101387, 111010, 110776, 65725}));
        builder.setCancelable(true);
        builder.setPositiveButton(decrypt_string.decrypt(new int[]{53040, 104013, 105239, 77884, 106173, 113817, 98608,
                98346}), onClickListener);
        builder.setNeutralButton(decrypt_string.decrypt(new int[]{21555, 72254, 122290, 109375, 79394, 122290, 115763,
                67017}), neutralListener);
        builder.show();
    }

    public void showNoticeDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(decrypt_string.decrypt(new int[]{17421, 119821, 71159, 80995, 118697}));
        builder.setMessage(decrypt_string.decrypt(new int[]{28214, 73741, 81754, 102714, 73094, 80158, 123374, 68575,
                102714, 124855, 73787, 124855, 81851, 73119, 73782, 74028, 102697}));
        builder.setCancelable(true);
        // This positive button's listener is empty, so tapping it only closes the dialog; the
        // caller's listener goes on the neutral button instead.
        builder.setPositiveButton(decrypt_string.decrypt(new int[]{24755, 80334, 78996, 106431, 78142, 70426, 77491,
                77737}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setNeutralButton(decrypt_string.decrypt(new int[]{43941, 124328, 74276, 87209, 117172, 74276, 80805,
                129631}), onClickListener);
        builder.show();
    }

    public void dismissProgress() {
        try {
            if (this.progressDialog == null) {
                return;
            }
            // The field is cleared only after a showing dialog is dismissed; a dialog that exists
            // but is not showing is kept for reuse.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{35264, 132, 169, 161, 172, 175, 167, 224,
                    165, 178, 178, 175, 178, 250}) + e.getMessage());
        }
    }

    public void cancelProgress(Activity activity) {
        try {
            if (this.progressDialog == null) {
                return;
            }
            if (this.progressDialog.isShowing()) {
                // cancel fires the no-op cancel listener set in showProgress, then dismiss closes
                // the dialog. Unlike dismissProgress, the field stays set, so the next
                // showProgress reuses this same instance.
                this.progressDialog.cancel();
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{24089, 93, 112, 120, 117, 118, 126, 57,
                    124, 107, 107, 118, 107, 35}) + e.getMessage());
        }
    }

    public void showProgress(Activity activity, String str) {
        // With a null activity the call does nothing.
        if (activity != null) {
            try {
                // Use the top-level parent activity
                while (activity.getParent() != null) {
                    activity = activity.getParent();
                }
                // The dialog is created with the activity from the first call; later calls with a
                // different activity still reuse this instance.
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(activity);
                }
                // If the dialog is already showing, the call does nothing, so a new message is not
                // applied to a visible dialog.
                if (!this.progressDialog.isShowing()) {
                    this.progressDialog.setIndeterminate(true);
                    this.progressDialog.setCancelable(true);
                    this.progressDialog.setMessage(str);
                    this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                        }
                    });
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{1675, 207, 226, 234, 231, 228, 236,
                        171, 238, 249, 249, 228, 249, 177}) + e.getMessage());
            }
        }
    }
}
