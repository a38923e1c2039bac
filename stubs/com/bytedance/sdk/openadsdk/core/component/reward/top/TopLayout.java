// Stand-in for the Pangle ad SDK class TopLayout: the top bar of a reward video screen, holding the state its controller sets.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TopLayout extends FrameLayout {
    private final View closeButton;
    private TopListener listener;
    private String playAgainEntranceText;
    private boolean dislikeLeft;
    private boolean showAgain;
    private boolean showBack;
    private boolean showDislike;
    private boolean showSound;
    private boolean soundMute;
    private boolean closeEnabled;
    private boolean countdownVisible;
    private boolean progressVisible;
    private boolean skipVisible;
    private boolean feedbackVisible;
    private boolean skipOrCloseVisible;
    private String skipText;
    private String closeText;
    private boolean paused;

    public TopLayout(Context context) {
        super(context);
        closeButton = new View(context);
        addView(closeButton);
    }
    public View getCloseButton() { return closeButton; }
    public boolean getSkipOrCloseVisible() { return skipOrCloseVisible; }
    public void onPause() { paused = true; }
    public void onResume() { paused = false; }
    public void release() { listener = null; }
    public void setDislikeLeft(boolean dislikeLeft) { this.dislikeLeft = dislikeLeft; }
    // Shows or hides the skip/close button with the texts given.
    public void setEndCardInfo(boolean showCountdown, String skipText, String closeText, boolean skipVisible, boolean closeVisible) {
        this.countdownVisible = showCountdown;
        this.skipText = skipText;
        this.closeText = closeText;
        this.skipVisible = skipVisible;
        this.skipOrCloseVisible = skipVisible || closeVisible;
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
    }
    public void setListener(TopListener listener) { this.listener = listener; }
    public TopListener getListener() { return listener; }
    public void setPlayAgainEntranceText(String playAgainEntranceText) { this.playAgainEntranceText = playAgainEntranceText; }
    public void setShowAgain(boolean showAgain) { this.showAgain = showAgain; }
    public void setShowBack(boolean showBack) { this.showBack = showBack; }
    public void setShowDislike(boolean showDislike) { this.showDislike = showDislike; }
    public void setShowSound(boolean showSound) { this.showSound = showSound; }
    public void setSoundMute(boolean soundMute) { this.soundMute = soundMute; }
    public void setVisible(boolean visible) { setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void setCloseEnabled(boolean closeEnabled) { this.closeEnabled = closeEnabled; closeButton.setEnabled(closeEnabled); }
    public void setCountdownVisible(boolean countdownVisible) { this.countdownVisible = countdownVisible; }
    public void setProgressVisible(boolean progressVisible) { this.progressVisible = progressVisible; }
    public void setSkipVisible(boolean skipVisible) { this.skipVisible = skipVisible; }
    public void setFeedbackVisible(boolean feedbackVisible) { this.feedbackVisible = feedbackVisible; }
    public boolean isShowSound() { return showSound; }
    public boolean isShowDislike() { return showDislike; }
    public boolean isCountdownVisible() { return countdownVisible; }
    public boolean isSkipVisible() { return skipVisible; }
    public String getSkipText() { return skipText; }
}
