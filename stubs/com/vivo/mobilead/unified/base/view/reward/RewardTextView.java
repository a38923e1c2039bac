// Stand-in for the vivo ad SDK's reward label of an ending card (reward text with a close tap).
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.widget.TextView;

public class RewardTextView extends TextView {
    private boolean running;

    public RewardTextView(Context context) {
        super(context);
    }

    public void setCloseListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setRewardText(String rewardText) {
        setText(rewardText);
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    private boolean closeEnable = true;
    private boolean showing;

    public void showClose() {
        showing = true;
    }

    public void showFullClose() {
        showing = true;
    }

    public void showInfo() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setCloseEnable(boolean enable) {
        closeEnable = enable;
        setEnabled(enable);
    }

    public void setTextColor(String color) {
        setTextColor(android.graphics.Color.parseColor(color));
    }

    public void updateProgress(int progress, int max) {
        setText(progress + "/" + max);
    }

    public void updateRemaining(int remain, int duration) {
        setText(String.valueOf(remain));
    }

    public void updateProgressText(int progress, int max, String msg) {
        setText(msg);
    }

    public void setTexts(String first, String second, String third) {
        setText(first + second + third);
    }
}
