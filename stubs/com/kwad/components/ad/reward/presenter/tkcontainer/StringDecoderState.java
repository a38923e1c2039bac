// Stand-in for the Kuaishou ad SDK class StringDecoderState (members from its callers).
package com.kwad.components.ad.reward.presenter.tkcontainer;

public class StringDecoderState {
    public com.kwad.components.ad.reward.presenter.tkcontainer.StringDecoderState.ActionHandler actionHandler;
    public com.kwad.components.ad.reward.presenter.tkcontainer.StringDecoderState.CardContainer cardContainer;
    public com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter rewardWebPresenter;
    public StringDecoderState() {
    }
    public int getContentViewId() { return 0; }
    public android.content.Context getContext() { return null; }
    public java.lang.String getTKReaderScene() { return null; }
    public java.lang.String getTkTemplateId() { return null; }
    public void hideLayout(android.widget.FrameLayout container) {}
    public boolean isVisibleAlways() { return false; }
    public void onBind() {}
    public void onPause() {}
    public void onPlayEndSignal() {}
    public void onResume() {}
    public void onSkipSignal() {}
    public void onUnbind() {}
    public void setJsHandler(com.kwad.components.core.webview.jshandler.AdFormatKeys handler) {}
    public void updateSizeParams(com.kwad.components.core.webview.jshandler.JsSizeHandler.Params params) {}
    public static class ActionHandler {
        public AdTemplate mAdTemplate;
        public boolean pageOpen;
        public ActionHandler() {
        }
        public void clearPlaySignalListener(com.kwad.components.ad.reward.presenter.preform.PreFormCardPresenter listener) {}
        public void registerPlayStateListener(com.kwad.components.ad.reward.listener.PlayStateListener listener) {}
        public void setPlaySignalListener(com.kwad.components.ad.reward.presenter.preform.PreFormCardPresenter listener) {}
        public void unregisterPlayStateListener(com.kwad.components.ad.reward.listener.PlayStateListener listener) {}
    }
    public static class CardContainer {
        public CardContainer() {
        }
        public int getVisibility() { return 0; }
        public java.lang.Object post(java.lang.Runnable action) { return null; }
        public void setClickable(boolean clickable) {}
        public void setVisibility(int visibility) {}
    }
}
