// Stand-in for the Kuaishou ad SDK class ActionBarShowListener (members from its callers).
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

public interface ActionBarShowListener {
    com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener.RewardContext rewardContext = null;
    default boolean canShowTkView() { return false; }
    default <T extends android.view.View> T findViewById(int id) { return null; }
    default android.content.Context getContext() { return null; }
    default android.widget.FrameLayout getTKContainer() { return null; }
    default java.lang.String getTKReaderScene() { return null; }
    default java.lang.String getTkTemplateId() { return null; }
    default void onActionBarShown(com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl.ShowActionBarResult result, android.view.View view) {}
    default void onBind() {}
    default void onCreate() {}
    default void onHide() {}
    default void onTkViewStateChanged(com.kwad.components.core.webview.jshandler.TkViewStateHandler.State state) {}
    default void onUnbind() {}
    default void registerJsHandlers(com.kwad.sdk.components.JsHandlerRegistry registry, com.kwad.sdk.core.webview.WebViewCallerContext callerContext) {}
    public static class RewardContext extends com.kwad.components.ad.reward.RewardActionHandler {
        public com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener.RewardContext.ActionBarControl actionBarControl;
        public AdTemplate mAdTemplate;
        public android.content.Context mContext;
        public com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener.RewardContext.MRootContainer mRootContainer;
        public int mScreenOrientation;
        public com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener.RewardContext.PlayEndControl playEndControl;
        public boolean rewardTimeEnabled;
        public RewardContext() {
        }
        public void setPlayStateListener(com.kwad.components.core.webview.tkbridge.listener.PlayStateListener listener) {}
        public static class ActionBarControl {
            public ActionBarControl() {
            }
            public void addShowListener(com.kwad.components.ad.reward.presenter.tkcontainer.TkContainerPresenter listener) {}
            public void removeShowListener(com.kwad.components.ad.reward.presenter.tkcontainer.TkContainerPresenter listener) {}
        }
        public static class MRootContainer {
            public MRootContainer() {
            }
            public int getHeight() { return 0; }
            public java.lang.Object postDelayed(java.lang.Runnable action, long delayMillis) { return null; }
        }
        public static class PlayEndControl {
            public PlayEndControl() {
            }
            public boolean isShowing() { return false; }
        }
    }
}
