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
}
