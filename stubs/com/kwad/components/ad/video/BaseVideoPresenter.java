// Stand-in for the Kuaishou ad SDK class BaseVideoPresenter (members from its callers).
package com.kwad.components.ad.video;

public class BaseVideoPresenter extends com.kwad.sdk.mvp.Presenter {
    public AdTemplate mAdTemplate;
    public java.lang.Object mDetailVideoView;
    public com.kwad.components.ad.video.BaseVideoPresenter.VideoPlayer videoPlayer;
    public BaseVideoPresenter() {
    }
    public BaseVideoPresenter(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.components.core.video.DetailVideoView videoView) {
    }
    public void pause() {}
    public void resume() {}
    public static class VideoPlayer {
        public VideoPlayer() {
        }
        public java.lang.Object getPlayer() { return null; }
        public void prepareAsync() {}
        public void release() {}
        public void setOnPreparedListener(com.kwad.sdk.core.video.mediaplayer.IMediaPlayer.OnPreparedListener listener) {}
        public void setPlayParam(com.kwad.sdk.contentalliance.detail.video.PlayParam playParam) {}
        public void setup(com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder builder, java.lang.Object videoView) {}
        public void start() {}
    }
}
