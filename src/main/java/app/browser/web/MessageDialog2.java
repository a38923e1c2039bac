/*
 * Displays scrollable text with an optional title, subtitle and action button, set up through
 * chained setters. Callers pass the content to a constructor, chain setters such as setTitleText
 * or setRightButtonText, then call show. The setters only store values, and setupViews applies
 * them when onCreate runs, so they must be called before the dialog is first created. Clicks on
 * the two wired views reach an ActionListener with a flag that tells them apart. show displays the
 * dialog only when the context is an Activity that is not finishing.
 */
package app.browser.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;

import app.login.sdk.SdkManager;
import app.device.storage.ResUtil;

public class MessageDialog2 extends Dialog implements View.OnClickListener {
    /**
     * Used for every resource lookup and by show to check the host Activity.
     */
    private Context context;
    private String content;
    /**
     * May be null, because only the four-argument constructor sets it; onClick checks it before
     * each call.
     */
    private ActionListener listener;
    private TextView contentText;
    private TextView titleText;
    private TextView rightButton;
    private LinearLayout buttonContainer;
    private View bottomView;
    private View leftButtonView;
    private View emptyView;
    private String title;
    private String rightButtonText;
    private String subtitle;
    private String titleColor;
    /**
     * When true, setupViews turns off back-key and outside-touch cancelling. When false, nothing
     * is changed and Dialog's default behaviour stays.
     */
    private boolean persistent;
    private TextView subtitleText;

    public MessageDialog2(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog2(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    public MessageDialog2(Context context, int themeResId, String content, ActionListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    public MessageDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Binds every view by resource name, wires clicks on the title and right-button views, then
     * applies the stored fields. It runs once from onCreate after setContentView, because the
     * lookups need the inflated layout.
     */
    private void setupViews() {
        contentText = findViewById(ResUtil.getResIdentifier(context,decrypt_string.decrypt(new int[]{54133,	22,	26,	27,	1,	16,	27,	1}),decrypt_string.decrypt(new int[]{10033,	88,	85})));
        subtitleText = findViewById(ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{20981,	129,	156,	129,	153,	144}), decrypt_string.decrypt(new int[]{10033,	88,	85})));
        titleText = findViewById(ResUtil.getResIdentifier(context,decrypt_string.decrypt(new int[]{6154,	105,	101,	100,	108,	99,	120,	103}),decrypt_string.decrypt(new int[]{10033,	88,	85})));
        titleText.setOnClickListener(this);
        leftButtonView = findViewById(ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{29242,	94,	83,	91,	86,	85,	93,	101,	76,	83,	95,	77,	101,	83,	94}),decrypt_string.decrypt(new int[]{10033,	88,	85})));
        emptyView = findViewById(ResUtil.getResIdentifier(context,decrypt_string.decrypt(new int[]{9908,	216,	221,	218,	209,	133}),decrypt_string.decrypt(new int[]{10033,	88,	85})));
        bottomView = findViewById(ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{39351,	219,	222,	217,	210,	133}), decrypt_string.decrypt(new int[]{10033,	88,	85})));
        rightButton = findViewById(ResUtil.getResIdentifier(context,decrypt_string.decrypt(new int[]{15210,	9,	11,	4,	9,	15,	6}),decrypt_string.decrypt(new int[]{10033,	88,	85})));
        buttonContainer = findViewById(ResUtil.getResIdentifier(context,decrypt_string.decrypt(new int[]{20351,	29,	11,	32,	22,	27}),decrypt_string.decrypt(new int[]{10033,	88,	85})));
        rightButton.setOnClickListener(this);

        contentText.setText(content);
        // ScrollingMovementMethod lets long content scroll inside the TextView itself.
        contentText.setMovementMethod(new ScrollingMovementMethod());
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // With no button text, both button views are hidden and the title view gets another
        // background. That background's id is looked up against SdkManager's current activity
        // rather than the stored context.
        if (!TextUtils.isEmpty(rightButtonText)) {
            rightButton.setText(rightButtonText);
        } else {
            leftButtonView.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            titleText.setBackgroundResource(ResUtil.getResIdentifier(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{11960,	218,	223,	231,	220,	209,	217,	212,	215,	223,	231,	212,	221,	222,	204,	231,	202,	209,	223,	208,	204,	231,	207,	208,	209,	204,	221}), decrypt_string.decrypt(new int[]{53942,	210,	196,	215,	193,	215,	212,	218,	211})));
        }

        // With neither a title nor button text, the whole button row is hidden and a filler view
        // replaces the bottom view. For example, new MessageDialog2(ctx, theme, "text") with no
        // setters takes this branch.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(rightButtonText)) {
            buttonContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleText.setText(subtitle);
        }

        if (!TextUtils.isEmpty(titleColor)) {
            // Color.parseColor accepts values such as "#FF0000" or "red" and throws
            // IllegalArgumentException for something like "#GG0000".
            titleText.setTextColor(Color.parseColor(titleColor));
        }

        if (persistent) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Like the other setters, it only stores the value and returns this for chaining; the view is
     * updated later, in setupViews.
     */
    public MessageDialog2 setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public MessageDialog2 setTitleColor(String hexColor) {
        this.titleColor = hexColor;
        return this;
    }

    public MessageDialog2 setRightButtonText(String text) {
        this.rightButtonText = text;
        return this;
    }

    public MessageDialog2 setPersistent(boolean persistent) {
        this.persistent = persistent;
        return this;
    }

    public MessageDialog2 setTitleText(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        // For the first id, the listener is told false and the dialog is then dismissed. For the
        // second id, it is told true and the dialog stays open, so the listener must dismiss it
        // itself if it should close.
        if (v.getId() == ResUtil.getResIdentifier(context,decrypt_string.decrypt(new int[]{65365,	54,	52,	59,	54,	48,	57}),decrypt_string.decrypt(new int[]{49764,	13,	0}))) {
            if (listener != null) {
                listener.onAction(this, false);
            }
            dismiss();
        }

        if (v.getId() == ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{18237,	94,	82,	83,	91,	84,	79,	80}), decrypt_string.decrypt(new int[]{49764,	13,	0}))) {
            if (listener != null) {
                listener.onAction(this, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getResIdentifier(context, decrypt_string.decrypt(new int[]{65194,	206,	195,	203,	198,	197,	205,	245,	201,	197,	199,	199,	197,	199}),decrypt_string.decrypt(new int[]{5139,	127,	114,	106,	124,	102,	103})));
        setupViews();
    }

    @Override
    public void show() {
        // For any other Context, such as an application context, or for a finishing Activity, the
        // call does nothing and no dialog appears.
        if (context instanceof Activity) {
            if(!((Activity) context).isFinishing())
            {
                super.show();
            }
        }
    }

    /**
     * Gets the dialog itself so it can dismiss it; confirm is true only for the second id checked
     * in onClick.
     */
    public interface ActionListener {
        void onAction(Dialog dialog, boolean confirm);
    }
}
