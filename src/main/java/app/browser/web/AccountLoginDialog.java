/*
 * Builds a themed login dialog from layout and view resources that ResUtil.getResIdentifier
 * resolves by name at runtime, with each name string produced by decrypt_string.decrypt. onCreate
 * sets the layout, looks up the views and registers the dialog itself as click listener on three
 * of them, so onClick is the single entry point for their taps. onClick identifies the tapped view
 * by comparing resolved ids. One view just dismisses the dialog, another dismisses and tells
 * SdkManager the account changed, and a third checks the trimmed input with the static
 * isValidAccount and isValidPassword, toasting the first failure. The dialog cannot be cancelled
 * by back or by an outside touch, and mode 2 removes the close button.
 */
package app.browser.web;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import app.login.sdk.SdkManager;
import app.device.storage.ResUtil;

public class AccountLoginDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private ImageButton closeButton;
    private EditText accountInput;
    private ImageView iconView;
    private TextView same;
    private EditText passwordInput;
    private TextView forgotPasswordLink;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it at the int
     * default 0, so the close button stays visible.
     */
    private int mode;
    private TextView title;

    /**
     * Passes Dialog a theme id resolved from two strings; i is stored as the mode that onCreate
     * reads later.
     */
    public AccountLoginDialog(@NonNull Activity activity, int i) {
        super(activity, ResUtil.getResIdentifier(activity,
                decrypt_string.decrypt(new int[]{57393, 85, 88, 80, 93, 94, 86, 110, 70, 88, 69, 89, 110, 80, 93, 65,
                89, 80}), decrypt_string.decrypt(new int[]{43356, 47, 40, 37, 48, 57})));
        this.activity = activity;
        this.mode = i;
    }

    /**
     * Resolves the theme the same way as the other constructor but leaves mode at its default 0.
     */
    public AccountLoginDialog(@NonNull Activity activity) {
        super(activity, ResUtil.getResIdentifier(activity,
                decrypt_string.decrypt(new int[]{28375, 179, 190, 182, 187, 184, 176, 136, 160, 190, 163, 191, 136, 182,
                187, 167, 191, 182}), decrypt_string.decrypt(new int[]{44514, 145, 150, 155, 142, 135})));
        this.activity = activity;
    }

    /**
     * Chooses between two regular expressions: if account contains either of two substrings it
     * must match the second pattern, otherwise the first. String.matches requires the whole string
     * to match, not just a part of it. A null account throws NullPointerException from contains.
     */
    public static boolean isValidAccount(String account) {
        if (!(account.contains(decrypt_string.decrypt(new int[]{36620, 187}))
                || account.contains(decrypt_string.decrypt(new int[]{8735, 66109})))) {
            if (account.matches(decrypt_string.decrypt(new int[]{52509, 67, 70, 65, 104, 41, 120, 45, 45, 48, 65, 104, 36,
                    123, 124, 40, 64, 54, 57}))) {
                return true;
            }
            return false;
        } else if (account.matches(decrypt_string.decrypt(new int[]{7749, 27, 30, 25, 48, 113, 32, 117, 117, 104, 25, 48,
                124, 35, 36, 112, 24, 110, 30, 242, 81511, 24, 30, 25, 48, 113, 32, 117, 117, 104, 25, 48, 124, 35, 36,
                112, 24, 110, 97}))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the result of a single whole-string regex match; a null password throws
     * NullPointerException.
     */
    public static boolean isValidPassword(String password) {
        if (!password.matches(decrypt_string.decrypt(new int[]{53776, 78, 76, 116, 107, 33, 37, 109, 52, 108, 78, 76, 116,
                107, 33, 39, 109, 75, 32, 61, 41, 72, 104, 77, 52}))) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // The three checks are separate ifs, not else-ifs, so every resolved id is compared even
        // after an earlier match, and the ids are looked up again on each click.
        if (view.getId() == ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{25508, 199, 200, 203, 215, 193}),
                decrypt_string.decrypt(new int[]{17528, 17, 28}))) {
            dismiss();
        }
        if (view.getId() == ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{25978, 14, 2, 14, 41, 13, 19, 14, 25, 18}),
                decrypt_string.decrypt(new int[]{17528, 17, 28}))) {
            // Dismisses before notifying SdkManager, so the dialog is already closing when the
            // account-change notification runs.
            dismiss();
            SdkManager.getInstance().notifyAccountChanged();
        }
        if (view.getId() == ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{50909, 169, 165, 169, 158, 178, 179, 187, 180, 175, 176}),
                decrypt_string.decrypt(new int[]{17528, 17, 28}))) {
            // Both fields are trimmed first, so input made only of spaces counts as empty below.
            String account = this.accountInput.getText().toString().trim();
            String password = this.passwordInput.getText().toString().trim();
            // The checks run in a fixed order and stop at the first one that fails: empty account,
            // malformed account, empty password, malformed password. At most one toast is shown
            // per tap.
            if (TextUtils.isEmpty(account)) {
                ResUtil.showToast(this.activity, decrypt_string.decrypt(new int[]{20270, 79921, 70832, 71421, 72483,
                        65827, 118739, 65812, 79188}));
            } else if (!isValidAccount(account)) {
                ResUtil.showToast(this.activity, decrypt_string.decrypt(new int[]{27283, 124160, 80886, 72727, 78656,
                        81566, 66223, 79260, 69018, 123260}));
            } else if (TextUtils.isEmpty(password)) {
                ResUtil.showToast(this.activity, decrypt_string.decrypt(new int[]{21009, 122042, 72940, 121296, 66022,
                        72732, 119532, 72747, 75883}));
            } else if (!isValidPassword(password)) {
                ResUtil.showToast(this.activity, decrypt_string.decrypt(new int[]{4943, 105692, 82474, 91595, 105956,
                        89522, 104590, 82104, 93006, 97139, 85056, 95302, 104608}));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById calls below, because those views exist only once this
        // layout is set.
        setContentView(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{59589, 166, 178, 154, 183, 160, 164, 169, 171, 164, 168, 160, 154, 169,
                164, 188, 170, 176, 177, 154, 167}),
                decrypt_string.decrypt(new int[]{923, 247, 250, 226, 244, 238, 239})));
        this.closeButton = (ImageButton) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{11501, 142, 129, 130, 158, 136}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        this.title = (TextView) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{10728, 156, 144, 156, 171, 135, 134, 156, 141, 134, 156}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        this.accountInput = (EditText) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{17481, 44, 45, 32, 61, 28, 58, 44, 59, 7, 40, 36, 44}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        this.passwordInput = (EditText) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{60237, 40, 41, 36, 57, 4, 9}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        this.iconView = (ImageView) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{3141, 34, 44, 35, 49}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        this.same = (TextView) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{44673, 245, 249, 245, 210, 246, 232, 245, 226, 233}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        this.forgotPasswordLink = (TextView) findViewById(ResUtil.getResIdentifier(this.activity,
                decrypt_string.decrypt(new int[]{43804, 104, 100, 104, 95, 115, 114, 122, 117, 110, 113}),
                decrypt_string.decrypt(new int[]{34652, 53, 56})));
        // Only these three views get this dialog as their click listener, which makes them the
        // only taps that reach onClick.
        this.closeButton.setOnClickListener(this);
        this.same.setOnClickListener(this);
        this.forgotPasswordLink.setOnClickListener(this);
        // Together these calls leave the handlers in onClick as the only way to close the dialog,
        // since back and outside touches no longer cancel it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Mode 2 hides the close button
        if (this.mode == 2) {
            this.closeButton.setVisibility(View.GONE);
        }
    }
}
