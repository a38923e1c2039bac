/*
 * Builds a dialog whose window holds a DialogContentView and whose title, body and two button
 * views are pulled out of that view so callers can fill them in. The constructor fixes the order:
 * store the context, build the window content in initWindow, bind the child views, then clear the
 * background of one view found by resource name. Subclasses change the layout by overriding
 * initWindow, which runs inside this constructor.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.common.decrypt_string;

public class BaseDialog extends Dialog {

    /**
     * 操作进行中标记，用于避免重复点击
     */
    public boolean actionPending;
    /**
     * Assigned before initWindow runs, because initWindow (and any override) builds its view from
     * this context.
     */
    public Context hostContext;
    /**
     * Set by initWindow; bindViews reads its children, so it must be assigned before bindViews is
     * called.
     */
    public DialogContentView dialogView;
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;

    /**
     * The order matters: initWindow must run before bindViews, or dialogView is still null and
     * every text view stays null. Touches outside the dialog never cancel it.
     */
    public BaseDialog(Context context) {
        super(context);
        actionPending = false;
        this.hostContext = context;
        setCanceledOnTouchOutside(false);
        initWindow();
        bindViews();
        clearViewBackground();
    }

    private void bindViews() {
        if (dialogView != null) {
            titleView = dialogView.getTitleTextView();
            contentView = dialogView.getContentView();
            leftButton = dialogView.getLeftButton();
            rightButton = dialogView.getRightButton();
        }
    }

    /**
     * 将按资源名找到的视图背景设为透明
     */
    private void clearViewBackground() {
        // Any failure here, from getting the resources to the lookup, is swallowed and the dialog
        // is kept as built.
        Resources res;
        try {
            res = getContext().getResources();
        } catch (Exception e) {
            return;
        }

        String resName = decrypt_string.decrypt(new int[]{
                51360,
                193,
                206,
                196,
                210,
                207,
                201,
                196,
                154,
                201,
                196,
                143,
                212,
                201,
                212,
                204,
                197,
                228,
                201,
                214,
                201,
                196,
                197,
                210
        });
        int viewId;
        try {
            // With a null type and package, getIdentifier expects the name to carry the full
            // "package:type/entry" form itself.
            viewId = res.getIdentifier(resName, null, null);
            View view = this.findViewById(viewId);
            if (view != null) {
                view.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
        }

    }

    public void setContentHtml(String text) {
        if (contentView != null) {
            contentView.setText(Html.fromHtml(text));
        }
    }

    /**
     * Unlike the title and content setters there is no null check, so this depends on bindViews
     * having found the button; the button is returned so callers can chain a click listener.
     */
    public TextView setLeftButtonText(String text) {
        leftButton.setText(text);
        return leftButton;
    }

    public void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DialogContentView dialogContentView = new DialogContentView(hostContext);
        setContentView(dialogContentView, dialogContentView.getDefaultLayoutParams());
        dialogView = dialogContentView;
    }

    /**
     * Puts the flag back to false so the next action is accepted again.
     */
    public void resetPending() {
        actionPending = false;
    }

    public void setContentText(CharSequence text) {
        if (contentView != null) {
            contentView.setText(text);
        }
    }

    public Context getHostContext() {
        return hostContext;
    }

    public View getContentView() {
        return contentView;
    }

    public void setTitleHtml(String text) {
        if (titleView != null) {
            titleView.setText(Html.fromHtml(text));
        }
    }

    public TextView setRightButtonText(String text) {
        rightButton.setText(text);
        return rightButton;
    }
}
