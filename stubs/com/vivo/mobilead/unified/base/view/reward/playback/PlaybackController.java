// Stand-in for the vivo ad SDK's reward video controls (end page, close button, mute and app info state).
package com.vivo.mobilead.unified.base.view.reward.playback;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.mobilead.model.BackUrlInfo;

public class PlaybackController {
    private final Context context;
    private PlaybackListener listener;
    private AdModel adModel;
    private String sourceAppend;
    private BackUrlInfo backUrlInfo;
    private ViewBase root;
    private String title;
    private Bitmap icon;
    private boolean endCardStyle;
    private boolean portrait;
    private boolean muted;
    private boolean paused;
    private boolean controlsShown;
    private boolean endPageShown;
    private boolean closeShown;
    private boolean skipShown;
    private int shownReason;

    public PlaybackController(Context context) {
        this.context = context;
    }

    public void bind(AdModel adModel, String sourceAppend, BackUrlInfo backUrlInfo, int renderStyle, int sceneType) {
        this.adModel = adModel;
        this.sourceAppend = sourceAppend;
        this.backUrlInfo = backUrlInfo;
    }

    public void attach(Object owner, ViewBase root) {
        this.root = root;
    }

    public void init(Context context) {
    }

    public void prepareViews() {
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setEndCardStyle(boolean endCardStyle) {
        this.endCardStyle = endCardStyle;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setAppInfo(String title, Bitmap icon) {
        this.title = title;
        this.icon = icon;
    }

    /** The end card loads when the ad names an end page; the listener hears either way. */
    public void loadEndCard() {
        if (listener == null) {
            return;
        }
        if (adModel != null && !TextUtils.isEmpty(adModel.getEndPageUrl())) {
            listener.onLoadSuccess();
        } else {
            listener.onLoadFailed("no end page");
        }
    }

    public void showControls() {
        controlsShown = true;
    }

    public void hideControls() {
        controlsShown = false;
    }

    /** Back to the start of the progress, as when the video ended. */
    public void resetProgress() {
        skipShown = false;
    }

    public void showEndPage() {
        endPageShown = true;
    }

    public void showDefaultEndPage() {
        endPageShown = true;
    }

    public void hideEndPage() {
        endPageShown = false;
    }

    public boolean isEndVideoActive() {
        return endPageShown;
    }

    public void reportShow(int reason) {
        shownReason = reason;
    }

    public void showCloseButton() {
        closeShown = true;
    }

    public void hideCloseButton() {
        closeShown = false;
    }

    public boolean isSkipShown() {
        return skipShown;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        endPageShown = false;
        listener = null;
    }

    public void dismiss() {
        hideEndPage();
    }

    public void setMuteState(boolean mute) {
        setMute(mute);
    }
}
