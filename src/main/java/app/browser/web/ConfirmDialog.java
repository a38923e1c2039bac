/*
 * Shows a modal confirmation dialog and reports which button the user pressed to a
 * ConfirmListener. The constructor stores the message, title and listener. onCreate inflates a
 * layout found by name through ResUtil, connects both buttons to onClick and fills in the texts.
 * onClick dismisses the dialog and then calls the listener method that matches the button.
 */
package app.browser.web;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import app.device.storage.ResUtil;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private Activity activity;
    private String title;
    private String message;
    /**
     * Public, so a caller can replace the listener after construction. onClick calls it directly,
     * so it must be non-null by the time a button is clicked.
     */
    public ConfirmListener listener;

    private TextView titleText;
    private TextView messageText;
    private TextView leftButton;
    private TextView rightButton;

    public ConfirmDialog(@NonNull Activity context, String message, String title, ConfirmListener listener) {
        // The theme id is looked up at run time by resource name and type through ResUtil, using
        // the Activity's resources, instead of a compiled constant.
        super(context, ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{55001,	189,	176,	184,	181,	182,	190,	134,	174,	176,	173,	177,	134,	184,	181,	169,	177,	184}), decrypt_string.decrypt(new int[]{33719,	196,	195,	206,	219,	210})));
        this.activity = context;
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Both button ids are looked up by name on every click and compared with the clicked
        // view's id. dismiss runs before the callback, so the listener is called while the dialog
        // is already closing.
        if (v.getId() == ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{43778,	118,	122,	118,	65,	99,	108,	97,	110,	103}), decrypt_string.decrypt(new int[]{52035,	42,	39}))) {
            dismiss();
            listener.cancel();
        } else if (v.getId() == ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{20899,	215,	219,	215,	224,	204,	205,	197,	202,	209,	206}), decrypt_string.decrypt(new int[]{52035,	42,	39}))) {
            dismiss();
            listener.onConfirm();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{38449,	82,	70,	110,	80,	95,	69,	88,	80,	85,	85,	88,	82,	69,	88,	94,	95,	110,	69,	88,	65,	66}), decrypt_string.decrypt(new int[]{46216,	228,	233,	241,	231,	253,	252})));

        messageText = findViewById(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{20104,	252,	240,	252,	220,	225,	252,	228,	237}), decrypt_string.decrypt(new int[]{21673,	192,	205})));
        titleText = findViewById(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{3705,	13,	1,	13,	58,	22,	23,	13,	28,	23,	13}), decrypt_string.decrypt(new int[]{21673,	192,	205})));
        leftButton = findViewById(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{1348,	48,	60,	48,	7,	37,	42,	39,	40,	33}), decrypt_string.decrypt(new int[]{21673,	192,	205})));
        rightButton = findViewById(ResUtil.getResIdentifier(activity, decrypt_string.decrypt(new int[]{38350,	186,	182,	186,	141,	161,	160,	168,	167,	188,	163}), decrypt_string.decrypt(new int[]{21673,	192,	205})));

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        messageText.setText(message);
        titleText.setText(title);

        // If the message equals one specific text, ignoring case, the dialog becomes
        // single-button: the left button is removed from the layout (GONE) and the right button
        // gets replacement text. Any other message keeps both buttons and their layout texts.
        if (message.equalsIgnoreCase(decrypt_string.decrypt(new int[]{47847,	77822,	78088,	121143,	115677}))) {
            leftButton.setVisibility(View.GONE);
            rightButton.setText(decrypt_string.decrypt(new int[]{61721,	107170,	109191,	107796}));
        }
        // Neither the back key nor a touch outside closes the dialog, which leaves the buttons as
        // the user's way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * onConfirm answers the right button and cancel answers the left one, as matched by id in
     * onClick.
     */
    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }

}
