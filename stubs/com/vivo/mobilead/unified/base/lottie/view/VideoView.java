// Stand-in for the vivo ad SDK's video node of a native ad template (its playback state and listener).
package com.vivo.mobilead.unified.base.lottie.view;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.view.panel.VideoPlayListener;

public class VideoView extends ViewBase {
    private VideoPlayListener listener;
    private AdModel adModel;
    private boolean mute;
    private boolean autoPlay;
    private boolean loop;
    private int volume;
    private int position;
    private boolean playing;

    public VideoView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }

    public void setVideoListener(VideoPlayListener listener) {
        this.listener = listener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void play(AdModel adModel, String sourceTag, BackUrlInfo backUrlInfo, int position, int displayType) {
        this.adModel = adModel;
        start();
    }

    public void start() {
        if (!playing) {
            playing = true;
            if (listener != null) {
                listener.onVideoStart();
            }
        }
    }

    public void seekTo(int position) {
        this.position = position;
    }

    public void stop() {
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onVideoPause();
            }
        }
    }

    public void reset() {
        playing = false;
        position = 0;
    }

    public void destroy() {
        reset();
        listener = null;
    }
}
