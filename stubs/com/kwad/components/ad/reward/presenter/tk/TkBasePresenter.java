// Stand-in for the Kuaishou ad SDK class TkBasePresenter (members from its callers).
package com.kwad.components.ad.reward.presenter.tk;

public class TkBasePresenter extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.components.ad.reward.presenter.tk.TkBasePresenter.ActionHandler actionHandler;
    public com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter rewardWebPresenter;
    public TkBasePresenter() {
    }
    public android.widget.FrameLayout getTKContainer() { return null; }
    public java.lang.String getTKReaderScene() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public java.lang.Object handleBackPress() { return null; }
    public void initJsHandlers(com.kwad.sdk.components.ComponentRegistry registry, com.kwad.sdk.core.webview.WebContext webContext) {}
    public boolean isAutoPlayEnabled() { return false; }
    public boolean isVisibleAlways() { return false; }
    public void onHide() {}
    public void onPause() {}
    public void onSkipRequest(com.kwad.components.core.webview.tkbridge.model.WebViewDisplayParams params) {}
    public void registerJsHandlers(com.kwad.sdk.components.JsHandlerRegistry registry, com.kwad.sdk.core.webview.WebViewCallerContext callerContext) {}
    public void setMuteStateHandler(com.kwad.components.core.webview.jshandler.MuteStateHandler handler) {}
    public void updateSizeParams(com.kwad.components.core.webview.jshandler.JsSizeHandler.Params params) {}
    public static class ActionHandler {
        public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
        public android.content.Context mContext;
        public java.lang.Object mPageEnterTime;
        public com.kwad.components.ad.reward.presenter.tk.TkBasePresenter.ActionHandler.MVideoPlayConfig mVideoPlayConfig;
        public java.lang.Object monitorInfo;
        public java.lang.Object pageSource;
        public com.kwad.components.ad.reward.presenter.tk.TkBasePresenter.ActionHandler.PlayReporter playReporter;
        public java.lang.Object playSignalListeners;
        public ActionHandler() {
        }
        public static class MVideoPlayConfig {
            public MVideoPlayConfig() {
            }
            public boolean isVideoSoundEnable() { return false; }
        }
        public static class PlayReporter {
            public PlayReporter() {
            }
            public void onVideoPlayEnd() {}
            public void onVideoPlayError(int errorCode, int duration) {}
            public void onVideoPlayStart() {}
            public void onVideoSkipToEnd(long duration) {}
        }
    }
}
