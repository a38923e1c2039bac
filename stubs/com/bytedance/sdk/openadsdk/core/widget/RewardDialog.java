// Stand-in for the Pangle ad SDK's reward prompt dialog: icon, texts, buttons and a content layout.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class RewardDialog extends Dialog {
    private Drawable icon;
    private String title;
    private String subtitle;
    private String message;
    private String positiveText;
    private String negativeText;
    private String buttonText;
    private int buttonColor;
    private View layout;
    private View progressView;
    private ButtonListener buttonListener;
    private DialogListener listener;
    private View.OnClickListener closeListener;

    public static class ButtonListener {
        public void onPositive() {
        }

        public void onNegative() {
        }

        public void onContinueClick() {
        }

        public void onCloseClick() {
        }
    }

    public static class DialogListener {
        public void onCancel() {
        }

        public void onConfirm() {
        }
    }

    public RewardDialog(Activity activity) {
        super(activity);
    }

    public RewardDialog setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public RewardDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RewardDialog setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public RewardDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public RewardDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public RewardDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public RewardDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public RewardDialog setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    public void setLayout(View layout) {
        this.layout = layout;
    }

    public void setLayoutView(ViewGroup layout) {
        this.layout = layout;
    }

    public RewardDialog setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    public RewardDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public RewardDialog setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public ButtonListener getButtonListener() {
        return buttonListener;
    }

    public DialogListener getListener() {
        return listener;
    }

    public String getMessage() {
        return message;
    }

    public void showProgress(View progressView) {
        this.progressView = progressView;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        if (layout != null && layout.getParent() == null) {
            setContentView(layout);
        }
        super.show();
    }
}
