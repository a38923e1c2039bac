// Stand-in for the vivo ad SDK's video node of a virtual-view template (its state and playback callbacks).
package com.vivo.mobilead.unified.base.vaf.view;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.player.AdWebEventListener;

public class VideoPlayerView extends ViewBase {
    private AdWebEventListener listener;
    private String videoId;
    private String coverUrl;
    private String reportData;
    private String trackInfo;
    private boolean autoStart;
    private boolean mute;
    private boolean muteEnabled = true;
    private boolean showLoading;
    private boolean prepared;
    private boolean playing;
    private int duration;
    private int position;
    private long startedAt;

    public VideoPlayerView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    public void setVideoListener(AdWebEventListener listener) {
        this.listener = listener;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setReportData(String reportData) {
        this.reportData = reportData;
    }

    public void setTrackInfo(String trackInfo) {
        this.trackInfo = trackInfo;
    }

    public void setMuteEnabled(boolean muteEnabled) {
        this.muteEnabled = muteEnabled;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setVideoMute(boolean mute) {
        this.mute = mute;
    }

    public void prepareVideo() {
        prepared = true;
        if (listener != null) {
            listener.onVideoPrepared();
        }
    }

    public void playVideo() {
        if (!playing) {
            playing = true;
            if (listener != null) {
                listener.onVideoStart();
                listener.onFirstFrame();
            }
        }
    }

    public void onPlayStarted() {
        startedAt = System.currentTimeMillis();
    }

    public void pauseVideo() {
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onVideoPause();
            }
        }
    }

    public void resumeVideo() {
        if (!playing && prepared) {
            playing = true;
            if (listener != null) {
                listener.onVideoResume();
            }
        }
    }

    public void stopVideo() {
        playing = false;
    }

    public void releasePlayer() {
        playing = false;
        prepared = false;
    }

    public void seekTo(long position) {
        this.position = (int) position;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getProgress() {
        return position;
    }

    public long getPlayTime() {
        return startedAt == 0L ? 0L : System.currentTimeMillis() - startedAt;
    }
}
