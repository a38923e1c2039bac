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
    public void hideLayout(android.widget.FrameLayout p0) {}
    public boolean isVisibleAlways() { return false; }
    public void onBind() {}
    public void onPause() {}
    public void onPlayEndSignal() {}
    public void onResume() {}
    public void onSkipSignal() {}
    public void onUnbind() {}
    public void setJsHandler(com.kwad.components.core.webview.jshandler.AdFormatKeys p0) {}
    public void updateSizeParams(com.kwad.components.core.webview.jshandler.JsSizeHandler.Params p0) {}
    public static class ActionHandler {
        public AdTemplate mAdTemplate;
        public boolean pageOpen;
        public ActionHandler() {
        }
        public void clearPlaySignalListener(com.kwad.components.ad.reward.presenter.preform.PreFormCardPresenter p0) {}
        public void registerPlayStateListener(com.kwad.components.ad.reward.listener.PlayStateListener p0) {}
        public void setPlaySignalListener(com.kwad.components.ad.reward.presenter.preform.PreFormCardPresenter p0) {}
        public void unregisterPlayStateListener(com.kwad.components.ad.reward.listener.PlayStateListener p0) {}
    }
    public static class CardContainer {
        public CardContainer() {
        }
        public int getVisibility() { return 0; }
        public java.lang.Object post(java.lang.Runnable p0) { return null; }
        public void setClickable(boolean p0) {}
        public void setVisibility(int p0) {}
    }
}
