/*
 * Collects an account and a password in a modal dialog and checks them locally. onCreate inflates
 * the layout and binds the views through resource names resolved by ResUtil. onClick dismisses the
 * dialog on the cancel button. On the submit button it trims both inputs and runs them through a
 * chain of checks, showing a toast for the first check that fails. The static validators test
 * strings against regular expressions and need no dialog instance, and a mode of 2 hides the
 * cancel button.
 */
package app.browser.web;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import app.device.storage.ResUtil;

public class CredentialsDialog extends Dialog implements View.OnClickListener {
    private Activity activity;

    private TextView titleText;
    private EditText accountInput;
    private EditText passwordInput;
    private TextView cancelButton;
    private TextView submitButton;
    /**
     * Only the two-argument constructor sets this. The one-argument constructor leaves it at 0,
     * which keeps the cancel button visible.
     */
    private int mode;

    public CredentialsDialog(@NonNull Activity context) {
        super(context, ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{39671,	147,	158,	150,	155,	152,	144,	168,	128,	158,	131,	159,	168,	150,	155,	135,	159,	150}), decrypt_string.decrypt(new int[]{28790,	5,	2,	15,	26,	19})));
        activity = context;
    }

    public CredentialsDialog(@NonNull Activity context, int mode) {
        super(context, ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{65156,	224,	237,	229,	232,	235,	227,	219,	243,	237,	240,	236,	219,	229,	232,	244,	236,	229}), decrypt_string.decrypt(new int[]{26795,	216,	223,	210,	199,	206})));
        activity = context;
        this.mode = mode;
    }

    /**
     * Picks one of two patterns depending on whether the account contains either of two
     * substrings. If it contains neither, the first pattern decides; if it contains one or both,
     * the second, longer pattern must match. String.matches tests the whole string, not a part of
     * it. A null account throws NullPointerException from contains.
     */
    public static boolean isValidAccount(String account) {
        if (!account.contains(decrypt_string.decrypt(new int[]{10687,	8})) && !account.contains(decrypt_string.decrypt(new int[]{55614,	129308}))) {
            if (account.matches(decrypt_string.decrypt(new int[]{13985,	255,	250,	253,	212,	149,	196,	145,	145,	140,	253,	212,	152,	199,	192,	148,	252,	138,	133}))) {
                return true;
            } else {
                return false;
            }
        } else if (account.matches(decrypt_string.decrypt(new int[]{21678,	240,	245,	242,	219,	154,	203,	158,	158,	131,	242,	219,	151,	200,	207,	155,	243,	133,	245,	25,	95372,	243,	245,	242,	219,	154,	203,	158,	158,	131,	242,	219,	151,	200,	207,	155,	243,	133,	138}))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The result is simply whether the whole password matches the pattern; a valid prefix followed
     * by extra characters fails, because matches anchors at both ends.
     */
    public static boolean isValidPassword(String password) {
        if (!password.matches(decrypt_string.decrypt(new int[]{62296,	6,	4,	60,	35,	105,	109,	37,	124,	36,	6,	4,	60,	35,	105,	111,	37,	3,	104,	117,	97,	0,	32,	5,	124}))) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // The two id checks are independent ifs, each comparing the clicked view with an id looked
        // up by name at click time. Cancel dismisses the dialog with no callback.
        if (v.getId() == ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{9684,	160,	172,	160,	151,	181,	186,	183,	184,	177}), decrypt_string.decrypt(new int[]{40269,	36,	41}))) {
            dismiss();
        }

        if (v.getId() == ResUtil.getResIdentifier(activity,decrypt_string.decrypt(new int[]{16793,	237,	225,	237,	218,	246,	247,	255,	240,	235,	244}),decrypt_string.decrypt(new int[]{40269,	36,	41}))) {
            // Trimming happens before every check, so a field holding only spaces counts as empty,
            // and surrounding spaces never reach the validators.
            String account = accountInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();

            // Checks run in this order: empty account, invalid account, empty password, invalid
            // password. Each of the first three returns after its toast, so a click shows at most
            // one message.
            if (TextUtils.isEmpty(account)) {
                ResUtil.showToast(activity, decrypt_string.decrypt(new int[]{57994,	103829,	112916,	113497,	112263,	109703,	90743,	109744,	104688}));
                return;
            }

            if (!isValidAccount(account)) {
                ResUtil.showToast(activity, decrypt_string.decrypt(new int[]{20606,	122861,	65819,	75514,	68013,	66675,	79938,	69489,	79735,	121745}));
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ResUtil.showToast(activity, decrypt_string.decrypt(new int[]{57964,	93383,	109713,	92589,	111003,	109665,	90769,	109654,	104470}));
                return;
            }

            // This is the last check, so it needs no return to stop the chain.
            if (!isValidPassword(password)) {
                ResUtil.showToast(activity, decrypt_string.decrypt(new int[]{15076,	111991,	93057,	85088,	111695,	95257,	110885,	92435,	82661,	86744,	91627,	89581,	110859}));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{51740,	127,	107,	67,	110,	121,	125,	112,	114,	125,	113,	121,	67,	112,	125,	101,	115,	105,	104,	67,	125}),decrypt_string.decrypt(new int[]{29509,	41,	36,	60,	42,	48,	49})));

        titleText = findViewById(ResUtil.getResIdentifier(activity,decrypt_string.decrypt(new int[]{57139,	71,	75,	71,	112,	92,	93,	71,	86,	93,	71}),decrypt_string.decrypt(new int[]{21184,	169,	164})));
        accountInput = findViewById(ResUtil.getResIdentifier(activity,decrypt_string.decrypt(new int[]{42825,	44,	45,	32,	61,	28,	58,	44,	59,	7,	40,	36,	44}),decrypt_string.decrypt(new int[]{21184,	169,	164})));
        passwordInput = findViewById(ResUtil.getResIdentifier(activity,decrypt_string.decrypt(new int[]{22465,	164,	165,	168,	181,	136,	133}),decrypt_string.decrypt(new int[]{21184,	169,	164})));
        cancelButton = findViewById(ResUtil.getResIdentifier(activity,decrypt_string.decrypt(new int[]{53221,	145,	157,	145,	166,	132,	139,	134,	137,	128}),decrypt_string.decrypt(new int[]{21184,	169,	164})));
        submitButton = findViewById(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{1514,	158,	146,	158,	169,	133,	132,	140,	131,	152,	135}),decrypt_string.decrypt(new int[]{21184,	169,	164})));

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // With both set to false, neither the back key nor an outside touch closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Mode 2 removes the cancel button from the layout; any other mode value leaves it as
        // inflated.
        if (mode == 2) {
            cancelButton.setVisibility(View.GONE);
        }
    }
}
