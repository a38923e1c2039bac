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
    public void setDislikeLeft(boolean p0) { this.dislikeLeft = p0; }
    // Shows or hides the skip/close button with the texts given.
    public void setEndCardInfo(boolean showCountdown, String skipText, String closeText, boolean skipVisible, boolean closeVisible) {
        this.countdownVisible = showCountdown;
        this.skipText = skipText;
        this.closeText = closeText;
        this.skipVisible = skipVisible;
        this.skipOrCloseVisible = skipVisible || closeVisible;
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
    }
    public void setListener(TopListener p0) { this.listener = p0; }
    public TopListener getListener() { return listener; }
    public void setPlayAgainEntranceText(String p0) { this.playAgainEntranceText = p0; }
    public void setShowAgain(boolean p0) { this.showAgain = p0; }
    public void setShowBack(boolean p0) { this.showBack = p0; }
    public void setShowDislike(boolean p0) { this.showDislike = p0; }
    public void setShowSound(boolean p0) { this.showSound = p0; }
    public void setSoundMute(boolean p0) { this.soundMute = p0; }
    public void setVisible(boolean p0) { setVisibility(p0 ? View.VISIBLE : View.GONE); }
    public void setCloseEnabled(boolean p0) { this.closeEnabled = p0; closeButton.setEnabled(p0); }
    public void setCountdownVisible(boolean p0) { this.countdownVisible = p0; }
    public void setProgressVisible(boolean p0) { this.progressVisible = p0; }
    public void setSkipVisible(boolean p0) { this.skipVisible = p0; }
    public void setFeedbackVisible(boolean p0) { this.feedbackVisible = p0; }
    public boolean isShowSound() { return showSound; }
    public boolean isShowDislike() { return showDislike; }
    public boolean isCountdownVisible() { return countdownVisible; }
    public boolean isSkipVisible() { return skipVisible; }
    public String getSkipText() { return skipText; }
}
