/*
 * Base for TK presenters that play video inside the web container. It gives the mute handler a
 * provider that is asked on demand, sizes the container to the full screen in dp, and registers a
 * VideoPlayCallback that sends play start, error, end and progress to the action handler's
 * reporter, the reward monitor and the ad template's current play time. Only when a play end is
 * marked completed does it dispatch onPlayEndSignal to every entry in
 * actionHandler.playSignalListeners, which is how AdInfoCache implementers such as the pre-form
 * card learn that playback finished. Subclasses always have auto play enabled and always report
 * themselves visible.
 */
package com.kwad.components.ad.reward.presenter.tkcontainer;
import com.kwad.components.ad.reward.presenter.tk.TkBasePresenter;

import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.PresenterHelper;
import com.kwad.components.ad.reward.webjs.AdInfoCache;
import com.kwad.components.core.webview.jshandler.JsSizeHandler;
import com.kwad.components.core.webview.jshandler.VideoPlayCallback;
import com.kwad.components.core.webview.jshandler.MuteStateHandler;
import com.kwad.components.core.webview.tkbridge.model.WebErrorInfo;
import com.kwad.sdk.callback.Action;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.webview.WebContext;

public abstract class AbstractVideoPresenter extends TkBasePresenter {
    private MuteStateHandler muteHandler;

    /**
     * 视频声音关闭或系统静音时视为静音
     */
    @Override
    public final void setMuteStateHandler(MuteStateHandler muteHandler) {
        // Kept as a field; the provider below is what the handler actually queries.
        this.muteHandler = muteHandler;
        muteHandler.setMuteProvider(new MuteStateHandler.MuteProvider() {
            @Override
            public final boolean isMuted() {
                // Either condition alone is enough to count as muted: sound disabled in the video
                // play config, or system volume muted even when sound is enabled.
                return !AbstractVideoPresenter.this.actionHandler.mVideoPlayConfig.isVideoSoundEnable()
                       || com.kwad.components.core.audio.AudioManager2
                           .get(AbstractVideoPresenter.this.getContext()).isVolumeMuted();
            }
        });
    }

    @Override
    public final void updateSizeParams(JsSizeHandler.Params params) {
        // Screen size is converted to dp, rounding to nearest: 2400 px height at density 3.0 gives
        // 800.5, which truncates to 800.
        final float density = com.kwad.sdk.ui.util.ViewUtils.getDensity(getContext());
        float screenHeight = com.kwad.sdk.ui.util.ViewUtils.getScreenHeight(getContext());

        // 屏幕尺寸换算为 dp
        params.width = (int) ((com.kwad.sdk.ui.util.ViewUtils.getScreenWidth(getContext()) / density) + 0.5f);
        params.height = (int) ((screenHeight / density) + 0.5f);
    }

    @Override
    public void initJsHandlers(final ComponentRegistry registry, WebContext webContext) {
        // The base handlers are registered first, and the video callback is added after them.
        super.initJsHandlers(registry, webContext);
        registry.registerJsHandler(new VideoPlayCallback() {
            @Override
            public final void onPlayStart(WebErrorInfo info) {
                super.onPlayStart(info);
                AbstractVideoPresenter.this.actionHandler.playReporter.onVideoPlayStart();
                RewardMonitor.reportPlayStart(AbstractVideoPresenter.this.actionHandler.monitorInfo,
                        AbstractVideoPresenter.this.actionHandler.mAdTemplate,
                        AbstractVideoPresenter.this.actionHandler.mPageEnterTime);
            }

            @Override
            public final void onPlayError(WebErrorInfo info) {
                super.onPlayError(info);
                // The reporter receives the duration cast to int, while the monitor gets the full
                // long value.
                long duration = info.getPlayDuration();
                AbstractVideoPresenter.this.actionHandler.playReporter.onVideoPlayError(info.errorCode, (int) duration);
                RewardMonitor.reportPlayError(AbstractVideoPresenter.this.actionHandler.monitorInfo,
                        AbstractVideoPresenter.this.actionHandler.mAdTemplate,
                        AbstractVideoPresenter.this.actionHandler.pageSource, info.errorCode, duration);
            }

            @Override
            public final void onPlayEnd(WebErrorInfo info) {
                super.onPlayEnd(info);
                AbstractVideoPresenter.this.actionHandler.playReporter.onVideoPlayEnd();
                // A time of -1 marks that there is no current position after playback ends, until
                // progress callbacks set it again.
                AbstractVideoPresenter.this.actionHandler.mAdTemplate.setmCurPlayTime(-1);
                // Playback is finished on every end, whether completed or not; only the signal
                // below depends on completion.
                PresenterHelper.finishPlayback(AbstractVideoPresenter.this.actionHandler);
                if (info.isCompleted()) {
                    // Each listener is cast to AdInfoCache, so every entry in playSignalListeners
                    // must implement it or the cast throws ClassCastException.
                    RewardActionHandler.dispatch(AbstractVideoPresenter.this.actionHandler.playSignalListeners, new Action() {
                        private void handleRewardPage(AdInfoCache adInfoCache) {
                            adInfoCache.onPlayEndSignal();
                        }

                        @Override
                        public final void accept(Object object) {
                            this.handleRewardPage((AdInfoCache) object);
                        }
                    });
                }
            }

            @Override
            public final void onPlayProgress(WebErrorInfo info) {
                super.onPlayProgress(info);
                // Progress updates keep the template's current play time in step with the web
                // player.
                AbstractVideoPresenter.this.actionHandler.mAdTemplate.setmCurPlayTime(info.curPlayTime);
            }
        });
    }

    @Override
    public final boolean isVisibleAlways() {
        return true;
    }

    @Override
    public final boolean isAutoPlayEnabled() {
        return true;
    }
}
