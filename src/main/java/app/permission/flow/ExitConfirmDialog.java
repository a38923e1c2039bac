/*
 * Shows a confirmation window that cannot be closed with back or outside taps, so the user must
 * either leave the app or go back. The static show method builds the dialog and stores the
 * activity, url and callback. setupViews then displays an inner AlertDialog, swaps in a custom
 * layout and wires three views. The exit button toasts and schedules a delayed finish and process
 * exit, the cancel button dismisses and fires the callback, and the policy text opens
 * CWProtocolActivity with the stored url. Static accessors give the click listeners the stored
 * state.
 */
package app.permission.flow;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.permission.CWProtocolActivity;

import app.device.storage.ResUtil;

public class ExitConfirmDialog extends Dialog {

    /**
     * The window actually displayed on screen; dismiss() is redirected to it rather than to this
     * Dialog.
     */
    private AlertDialog dialog;
    private Activity activity;
    private String url;
    private SimpleCallback callback;

    /**
     * Builds the inner AlertDialog so back presses and outside taps cannot close it, leaving the
     * two buttons as the only way out; the theme id only reaches the outer Dialog.
     */
    public ExitConfirmDialog(Activity context, int themeResId) {
        super(context, themeResId);

        this.activity = context;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /**
     * Waits 3000 ms on the main thread, which gives the exit toast time to show, then finishes the
     * activity and ends the process; a failure is only printed.
     */
    private void scheduleExit() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getActivity(ExitConfirmDialog.this).finish();
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    /**
     * The theme is looked up by resource name through ResUtil, and setupViews shows the window
     * straight away. A null callback is accepted and only means cancel closes the window without
     * notifying anyone.
     */
    public static void show(Activity activity, String url, SimpleCallback callback) {
        ExitConfirmDialog dialog = new ExitConfirmDialog(activity, ResUtil.getViewId(activity, decrypt_string.decrypt(
                new int[]{ 65239, 133, 249, 164, 163, 174, 187, 178, 249, 180, 160, 136, 167, 178, 165, 186, 190, 164, 164, 190, 184, 185, 136, 179, 190, 182, 187, 184, 176 })));
        dialog.activity = activity;
        dialog.url = url;
        dialog.callback = callback;
        dialog.setupViews();
    }

    private void setupViews() {
        // Shown before setContentView because an AlertDialog installs its default layout when
        // first shown, which would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // A transparent background lets the custom layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(ResUtil.getViewId(activity, decrypt_string.decrypt(
                new int[]{ 50081, 243, 143, 205, 192, 216, 206, 212, 213, 143, 194, 214, 254, 209, 211, 206, 213, 206, 194, 206, 205, 254, 194, 206, 207, 199, 200, 211, 204, 254, 205, 192, 216, 206, 212, 213 })));
        Button exit = (Button) ResUtil.findWindowView(window, decrypt_string.decrypt(
                new int[]{ 22717, 239, 147, 212, 217, 147, 222, 202, 226, 205, 207, 210, 201, 210, 222, 210, 209, 226, 222, 220, 211, 222, 216, 209 }));
        Button cancel = (Button) ResUtil.findWindowView(window, decrypt_string.decrypt(
                new int[]{ 9459, 161, 221, 154, 151, 221, 144, 132, 172, 131, 129, 156, 135, 156, 144, 156, 159, 172, 156, 152 }));
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first removes the window before the toast appears and the 3 s exit
                // countdown starts.
                dismiss();
                ResUtil.showToastByName(getActivity(ExitConfirmDialog.this), decrypt_string.decrypt(new int[]{ 38070, 228, 152, 197, 194, 196, 223, 216, 209, 152, 213, 193, 233, 198, 211, 196, 219, 223, 197, 197, 223, 217, 216, 233, 211, 206, 223, 194, 233, 194, 223, 198 }));
                exitApp(ExitConfirmDialog.this);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The callback may be null; cancel then only closes the window.
                if (getCallback(ExitConfirmDialog.this) != null) {
                    getCallback(ExitConfirmDialog.this).onDone();
                }
            }
        });

        TextView policyView = (TextView) ResUtil.findWindowView(window, decrypt_string.decrypt(
                new int[]{64056, 106, 22, 81, 92, 22, 91, 79, 103, 72, 74, 87, 76, 87, 91, 87, 84, 103, 89, 92, 92, 74, 10 }));
        policyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CWProtocolActivity.launchWithData(getActivity(ExitConfirmDialog.this), getUrl(ExitConfirmDialog.this),
                        decrypt_string.decrypt(new int[]{ 45324, 115748, 119611, 124288, 75676, 116941, 123459, 80546 }));
            }
        });
    }

    public static void exitApp(ExitConfirmDialog dialog) {
        dialog.scheduleExit();
    }

    public static SimpleCallback getCallback(ExitConfirmDialog dialog) {
        return dialog.callback;
    }

    public static String getUrl(ExitConfirmDialog dialog) {
        return dialog.url;
    }

    public static Activity getActivity(ExitConfirmDialog dialog) {
        return dialog.activity;
    }

    /**
     * Closes the inner AlertDialog, which is the visible one; an exception while dismissing is
     * printed and swallowed.
     */
    @Override
    public void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
