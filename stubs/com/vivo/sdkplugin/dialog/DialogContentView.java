// Stand-in for the vivo SDK plugin's dialog body: title, content and one or two buttons.
package com.vivo.sdkplugin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogContentView extends LinearLayout {
    public enum ViewStyle {
        DOUBLE_BUTTON, SINGLE_BUTTON, MESSAGE
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView leftButton;
    private final TextView rightButton;

    public DialogContentView(Context context) {
        this(context, ViewStyle.DOUBLE_BUTTON);
    }

    public DialogContentView(Context context, ViewStyle style) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(pad / 2f);
        setBackground(background);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        addView(titleView);
        contentView = new TextView(context);
        contentView.setTextSize(14);
        contentView.setPadding(0, pad / 2, 0, pad / 2);
        addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        leftButton = newButton(context);
        rightButton = newButton(context);
        if (style == ViewStyle.DOUBLE_BUTTON) {
            buttons.addView(leftButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (style != ViewStyle.MESSAGE) {
            buttons.addView(rightButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(buttons);
    }

    private static TextView newButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.rgb(0x41, 0x5f, 0xff));
        button.setTextSize(16);
        return button;
    }

    public ViewGroup.LayoutParams getDefaultLayoutParams() {
        int width = (int) (300 * getResources().getDisplayMetrics().density);
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public TextView getContentView() {
        return contentView;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
