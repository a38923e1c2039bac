/*
 * Presents a message in a DialogFragment whose dialog ignores the back key. showSafely writes two
 * private DialogFragment fields by reflection, then adds the fragment in a transaction committed
 * with commitAllowingStateLoss. onCreateView makes the window background transparent, inflates a
 * layout found by name, fills the message text and registers this fragment as key listener.
 * setMessage and setCancelOnTouchOutside only take effect if called before the view is created.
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
import android.view.Window;
import android.widget.TextView;

import com.common.decrypt_string;

import java.lang.reflect.Field;

import app.login.sdk.SdkManager;
import app.device.storage.ResUtil;

public class SafeDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    private boolean cancelOnTouchOutside = false;
    /**
     * Default text, replaced only when setMessage gets a non-empty string.
     */
    private String message = decrypt_string.decrypt(new int[]{63197,	105918,	106997,	107645,	96672,	68049,	97578,	101584,	107219,	243,	243,	243});
    /**
     * Show the dialog fragment safely, adjusting DialogFragment's internal state
     * flags by reflection before committing with state loss allowed
     * @param manager fragment manager
     * @param tag tag of the fragment
     */
    public void showSafely(FragmentManager manager, String tag) {
        // Each field write sits in its own try, so a missing or inaccessible field only logs a
        // stack trace and the transaction below still runs. One field is set to false and the
        // other to true, and both are looked up on DialogFragment itself.
        try {
            Field declaredField = DialogFragment.class.getDeclaredField(decrypt_string.decrypt(new int[]{49025,	236,	197,	232,	242,	236,	232,	242,	242,	228,	229}));
            declaredField.setAccessible(true);
            declaredField.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field declaredField = DialogFragment.class.getDeclaredField(decrypt_string.decrypt(new int[]{63660,	193,	255,	196,	195,	219,	194,	238,	213,	225,	201}));
            declaredField.setAccessible(true);
            declaredField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // commitAllowingStateLoss, unlike commit, does not throw IllegalStateException after the
        // manager has saved its state, but the addition can be lost if that state is later
        // restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Sets whether touching outside the dialog closes it
     * @param cancelOnTouchOutside true to close on an outside touch
     * @return this
     */
    public SafeDialogFragment setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public SafeDialogFragment setMessage(String message) {
        // An empty string keeps the current message, while a null argument throws
        // NullPointerException from isEmpty.
        if (!message.isEmpty()) {
            this.message = message;
        }
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The transparent window background lets the inflated layout's own drawable define what
        // shows around the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int resId = ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{22160,	241,	254,	244,	226,	255,	249,	244,	207,	244,	249,	241,	252,	255,	247,	207,	252,	255,	241,	244,	249,	254,	247}), decrypt_string.decrypt(new int[]{30047,	51,	62,	38,	48,	42,	43}));
        // requestWindowFeature has to come before the dialog's content is set, which is why it
        // runs here, in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // With a non-null container, inflate attaches the layout and returns the container; with
        // null, it returns the inflated root.
        View view = inflater.inflate(resId, container);
        int contentId = ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[]{3891,	71,	69,	108,	95,	92,	82,	87,	90,	93,	84,	108,	87,	90,	82,	95,	92,	84,	108,	91,	90,	93,	71}), decrypt_string.decrypt(new int[]{15679,	86,	91}));
        TextView content = view.findViewById(contentId);
        content.setText(message);
        // Registering this fragment routes the dialog's key events to onKey below.
        dialog.setOnKeyListener(this);
        return view;
    }

    // Consumes the back key so it cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, and every other key passes through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

}
