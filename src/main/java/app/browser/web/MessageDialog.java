/*
 * Shows a confirm dialog with a title, a message and two buttons, all built in code rather than
 * from layout resources. The constructor sizes the box from the screen size and orientation,
 * creates and shows an AlertDialog, and then replaces that dialog's window content with the view
 * tree from buildContentView. No method of this class shows the Dialog it extends.
 * buildContentView stores the title, message and button views in fields, which setTitleAndMessage,
 * setGrayText and the listener setters change later, and dismiss closes the AlertDialog. The
 * dialog is already visible when the constructor returns.
 */
package app.browser.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;

public class MessageDialog extends Dialog {

    private Activity activity;
    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Pixel size of the centered box; both are computed in the constructor before buildContentView
     * reads them.
     */
    private int dialogHeight;
    private int dialogWidth;

    public MessageDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        int orientation = activity.getResources().getConfiguration().orientation;
        // Adding 0.5 before the int cast rounds the size. A 1080 px wide portrait screen gives
        // 1080 × 0.8 + 0.5 = 864.5, cast to 864, and a 2340 px tall one gives 2340 × 0.4 + 0.5 =
        // 936.5, cast to 936. In landscape both sides are half the screen, so a width of 2340
        // gives 1170.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.dialogWidth = (int) ((((double) getScreenWidth(this.activity)) * 0.5) + 0.5d);
            this.dialogHeight = (int) ((((double) getScreenHeight(this.activity)) * 0.5) + 0.5d);
        } else {
            this.dialogWidth = (int) ((((double) getScreenWidth(this.activity)) * 0.8) + 0.5d);
            this.dialogHeight = (int) ((((double) getScreenHeight(this.activity)) * 0.4) + 0.5d);
        }
        // The content is shown in a separate AlertDialog, not in this Dialog itself
        AlertDialog create = new AlertDialog.Builder(activity).create();
        this.alertDialog = create;
        // show() runs before setContentView on the window, so the custom view replaces the content
        // the AlertDialog installs when it is first shown instead of being overwritten by it.
        create.show();
        this.alertDialog.getWindow().setContentView(buildContentView(this.activity));
    }

    /**
     * Relies on buildContentView, run by the constructor, having assigned titleView and
     * messageView. Returns this for chaining.
     */
    public Dialog setTitleAndMessage(String title, String message) {
        this.titleView.setText(title);
        this.messageView.setText(message);
        return this;
    }

    /**
     * This is a plain view click listener, so the button does not close the dialog by itself; the
     * listener must call dismiss if the dialog should close.
     */
    public void setConfirmListener(View.OnClickListener onClickListener) {
        AlertDialog dialog = this.alertDialog;
        if (dialog != null && this.confirmButton != null) {
            this.confirmButton.setOnClickListener(onClickListener);
        }
    }

    public void setCancelListener(View.OnClickListener onClickListener) {
        AlertDialog dialog = this.alertDialog;
        if (dialog != null && this.cancelButton != null) {
            this.cancelButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Reads the default display's metrics on every call and returns the width in pixels as
     * DisplayMetrics reports it.
     */
    public int getScreenWidth(Activity owner) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        owner.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public int getScreenHeight(Activity owner) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        owner.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Colors both the title and the message gray and returns this for chaining.
     */
    public Dialog setGrayText(int i, int i2) {
        this.titleView.setTextColor(Color.GRAY);
        this.messageView.setTextColor(Color.GRAY);
        return this;
    }

    /**
     * Closes only the AlertDialog that holds the content and does not call super.dismiss, because
     * the content lives in the AlertDialog's window.
     */
    @Override
    public void dismiss() {
        AlertDialog dialog = this.alertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public View buildContentView(Activity owner) {
        // root fills the AlertDialog window, and dialogBox, dialogWidth by dialogHeight, is
        // centered inside it; both use the same background color string.
        RelativeLayout root =new RelativeLayout(owner);
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        String backgroundColor = decrypt_string.decrypt(new int[]{30781, 30, 123, 123, 123, 124, 123, 124});
        root.setBackgroundColor(Color.parseColor(backgroundColor));
        RelativeLayout dialogBox =new RelativeLayout(owner);
        RelativeLayout.LayoutParams boxParams =new RelativeLayout.LayoutParams(this.dialogWidth, this.dialogHeight);
        boxParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        boxParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        dialogBox.setBackgroundColor(Color.parseColor(backgroundColor));
        dialogBox.setLayoutParams(boxParams);
        RelativeLayout.LayoutParams titleParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = 20;
        titleParams.leftMargin = 20;
        this.titleView = new TextView(owner);
        // A fixed id lets RelativeLayout rules refer to this view; the divider's BELOW rule uses
        // 489 to sit under the title.
        this.titleView.setId(489);
        this.titleView.setText(decrypt_string.decrypt(new int[]{32764, 126972, 77318, 70084, 73203}));
        this.titleView.setTextSize(21.0f);
        this.titleView.setTextColor(Color.GRAY);
        this.titleView.setLayoutParams(titleParams);
        // A divider 1 px tall, placed 20 px under the title; all margins in this layout are raw
        // pixels, not dp.
        RelativeLayout.LayoutParams dividerParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 1);
        dividerParams.topMargin = 20;
        dividerParams.addRule(RelativeLayout.BELOW, 489);
        View divider = new View(owner);
        divider.setId(189);
        divider.setBackgroundColor(Color.GRAY);
        divider.setLayoutParams(dividerParams);
        RelativeLayout.LayoutParams messageParams =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = 35;
        messageParams.bottomMargin = 30;
        // The message is centered in the whole box, independent of where the title and divider
        // sit.
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.messageView = new TextView(owner);
        this.messageView.setId(589);
        this.messageView.setText(decrypt_string.decrypt(new int[]{22190, 71708, 74911, 73770, 71829, 71700, 108962,
                79366, 77504, 68916, 122671, 116398, 67412, 65717, 208}));
        this.messageView.setTextSize(18.0f);
        this.messageView.setTextColor(Color.GRAY);
        this.messageView.setLayoutParams(messageParams);
        LinearLayout buttonRow = new LinearLayout(owner);
        RelativeLayout.LayoutParams buttonRowParams =new RelativeLayout.LayoutParams(this.dialogWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonRowParams.topMargin = 10;
        // The row is pinned to the bottom of the box and is as wide as the box.
        buttonRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonRow.setLayoutParams(buttonRowParams);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons share this one LayoutParams object, so they get the same width, weight and
        // margins, and the equal weights of 1 split the row evenly between them.
        LinearLayout.LayoutParams buttonParams =new LinearLayout.LayoutParams(this.dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 1.0f;
        buttonParams.setMargins(20, 0, 20, 30);
        this.cancelButton = new Button(owner);
        this.cancelButton.setId(920722);
        this.cancelButton.setText(decrypt_string.decrypt(new int[]{57373, 104563, 93113}));
        this.cancelButton.setTextSize(18.0f);
        this.cancelButton.setTextColor(Color.WHITE);
        this.cancelButton.setGravity(Gravity.CENTER);
        this.cancelButton.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{25255, 132, 145, 229,
                230, 229, 225, 144})));
        // Pressed / released background colors
        this.cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A cancelled gesture does not restore the released color. Returning false lets the
                // click still be delivered.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{52643, 128, 150, 230,
                            154, 226, 230, 145})));
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{52896, 131, 150, 226,
                            225, 226, 230, 151})));
                }
                return false;
            }
        });
        this.cancelButton.setLayoutParams(buttonParams);
        this.confirmButton = new Button(owner);
        this.confirmButton.setId(920723);
        this.confirmButton.setText(decrypt_string.decrypt(new int[]{44613, 130451, 115661}));
        this.confirmButton.setTextSize(18.0f);
        this.confirmButton.setTextColor(Color.WHITE);
        this.confirmButton.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{26101, 214, 182, 182,
                182, 182, 182, 182})));
        this.confirmButton.setGravity(Gravity.CENTER);
        // Same pressed handling as the cancel button: ACTION_DOWN sets one color, ACTION_UP sets
        // another, and returning false still lets the click through.
        this.confirmButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{46993, 178, 211, 164,
                            211, 164, 211, 164})));
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{33778, 209, 177, 177,
                            177, 177, 177, 177})));
                }
                return false;
            }
        });
        this.confirmButton.setLayoutParams(buttonParams);
        // Order of addView sets the left-to-right order in the horizontal row, so cancel sits left
        // of confirm; the children of dialogBox are placed by their layout rules instead.
        buttonRow.addView(this.cancelButton);
        buttonRow.addView(this.confirmButton);
        dialogBox.addView(this.titleView);
        dialogBox.addView(divider);
        dialogBox.addView(this.messageView);
        dialogBox.addView(buttonRow);
        root.addView(dialogBox);
        // The returned tree is not attached yet; the constructor installs it as the AlertDialog's
        // window content.
        return root;
    }
}
