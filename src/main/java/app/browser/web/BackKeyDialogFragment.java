/*
 * Shows a message dialog as a DialogFragment that cannot be closed with the back key. A caller
 * creates it, can chain setMessage and setCancelOnTouchOutside, and then calls showDialog.
 * showDialog writes two private DialogFragment fields through reflection before adding the
 * fragment in a transaction that tolerates state loss. onCreateView fills the layout with the
 * stored message and registers the fragment as key listener, so that onKey can swallow the back
 * key.
 */
package app.browser.web;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.decrypt_string;

import java.lang.reflect.Field;

import app.login.sdk.SdkManager;
import app.device.storage.ResUtil;

public class BackKeyDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {
    private boolean cancelOnTouchOutside;
    private String message;

    public BackKeyDialogFragment() {
        // This default message stays unless setMessage later receives a non-empty string.
        this.message = decrypt_string.decrypt(new int[]{14648, 86619, 93712, 93080, 112197});
        this.cancelOnTouchOutside = false;
    }

    // Sets two private DialogFragment flags via reflection, then adds the fragment allowing state loss
    public void showDialog(FragmentManager fragmentManager, String tag) {
        // Each reflective write has its own try, so a missing or inaccessible field only prints a
        // stack trace, and the other write and the transaction still go ahead.
        try {
            Field declaredField = DialogFragment.class.getDeclaredField(decrypt_string.decrypt(new int[]{57760, 205,
                    228, 201, 211, 205, 201, 211, 211, 197, 196}));
            declaredField.setAccessible(true);
            declaredField.set(this, Boolean.valueOf(false));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownField = DialogFragment.class.getDeclaredField(decrypt_string.decrypt(new int[]{15836, 177, 143,
                    180, 179, 171, 178, 158, 165, 145, 185}));
            shownField.setAccessible(true);
            shownField.set(this, Boolean.valueOf(true));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host has saved its state,
        // where commit would throw IllegalStateException; the add can then be lost if that state
        // is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * The flag is only read in onCreateView, so it must be set before the view is created to take
     * effect. Returns this for chaining.
     */
    public BackKeyDialogFragment setCancelOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
        return this;
    }

    public BackKeyDialogFragment setMessage(String message) {
        // An empty string leaves the current message in place, and a null message throws
        // NullPointerException from isEmpty.
        if (!message.isEmpty()) {
            this.message = message;
        }
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(17170445);
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(this.cancelOnTouchOutside);
        // The layout and view ids are resolved against SdkManager's current activity, not against
        // this fragment's own activity.
        View inflate = layoutInflater.inflate(ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(),
                decrypt_string.decrypt(new int[]{44414, 23, 17, 13, 33, 26, 23, 31, 18, 17, 25, 33, 18, 17, 31, 26, 23,
                16, 25}), decrypt_string.decrypt(new int[]{49789, 17, 28, 4, 18, 8, 9})), viewGroup);
        ((TextView) inflate.findViewById(ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(),
                decrypt_string.decrypt(new int[]{55949, 249, 251, 210, 228, 226, 254, 210, 225, 226, 236, 233, 228,
                227, 234, 210, 233, 228, 236, 225, 226, 234, 210, 229, 228, 227, 249}),
                decrypt_string.decrypt(new int[]{42860, 5, 8})))).setText(this.message);
        dialog.setOnKeyListener(this);
        return inflate;
    }

    // Consumes the back key so the dialog cannot be closed with it
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == 4) {
            // Returning true for both the down and the up event of that key marks them handled, so
            // the dialog never acts on them; every other key returns false and gets the default
            // handling.
            return true;
        }
        return false;
    }
}
