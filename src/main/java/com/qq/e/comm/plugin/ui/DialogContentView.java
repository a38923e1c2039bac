/*
 * Base layout for AdConfirmDialog's content. Subclasses must assign closeView and confirmView,
 * which the dialog matches against clicked views and labels through setConfirmText. handleClick,
 * onShown and onDismissed are empty hooks the dialog calls for other clicks, on each onStart and
 * on dismissal.
 */
package com.qq.e.comm.plugin.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

public abstract class DialogContentView extends LinearLayout {
    private static final String TAG = DialogContentView.class.getSimpleName();
    public final AdConfirmDialog clickHandler;

    public ImageView closeView;
    public Button confirmView;

    public DialogContentView(Context context, AdConfirmDialog clickHandler) {
        super(context);
        this.clickHandler = clickHandler;
    }

    public void setClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
        confirmView.setOnClickListener(listener);
    }

    /**
     * Receives every click that is neither the close nor the confirm view, and does nothing unless
     * overridden.
     */
    public void handleClick(View view) {

    }

    public View getCloseView() {
        return closeView;
    }

    public View getConfirmView() {
        return confirmView;
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void onShown() {

    }

    public void onDismissed() {

    }

    /**
     * Because it goes through onClick, a null listener makes this a no-op; otherwise the listener
     * is told to cancel and the dialog may dismiss.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{43297, 78, 79, 98, 78, 79, 71, 72, 70, 84, 83, 64, 85, 72, 78, 79, 98, 73, 64, 79, 70, 68, 69}));
        // a configuration change is handled like a tap on the close view
        clickHandler.onClick(closeView);
    }
}
