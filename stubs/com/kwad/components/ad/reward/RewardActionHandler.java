// Stand-in for the Kuaishou ad SDK class RewardActionHandler (members from its callers).
package com.kwad.components.ad.reward;

public class RewardActionHandler extends com.kwad.sdk.mvp.Presenter {
    public com.kwad.components.ad.reward.RewardActionHandler.CardObserver cardObserver;
    public boolean endCardShowing;
    public java.lang.Object mAdResultData;
    public AdTemplate mAdTemplate;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public boolean nativeToolbarShown;
    public com.kwad.components.ad.reward.RewardActionHandler.PageCloseCallback pageCloseCallback;
    public com.kwad.components.core.playable.PlayableController playable;
    public boolean playablePageShowing;
    public com.kwad.components.ad.reward.RewardActionHandler.PlayerModule playerModule;
    public boolean showRewardCountdown;
    public boolean videoPlaying;
    public RewardActionHandler() {
    }
    public void addPageLifecycleListener(com.kwad.components.ad.reward.presenter.tkcontainer.WebCardPresenter listener) {}
    public void addPlayEndPageListener(com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter listener) {}
    public void addPlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) {}
    public void addTemplateItem(com.kwad.components.core.loader.TemplateItem item) {}
    public void addTipsHeightProvider(com.kwad.components.ad.fullscreen.shake.FullscreenShakePresenter provider) {}
    public static java.lang.Object dispatch(java.lang.Object listeners, com.kwad.sdk.callback.Action action) { return null; }
    public void handleAction(int p0, android.content.Context context, int p2, int p3) {}
    public void handleAdAction(int p0, android.content.Context context, int p2, int p3) {}
    public void handleAdActionWithExt(int p0, android.content.Context context, int p2, int p3, long p4, boolean p5, com.kwad.sdk.core.report.ReportExtData reportExt) {}
    public void handleAdClick(int p0, android.content.Context context, int p2, int p3) {}
    public void handleAdClickWithReport(int p0, android.content.Context context, int p2, int p3, int p4, boolean p5, com.kwad.sdk.core.report.ReportInfo reportInfo) {}
    public void handlePlayableUrl(java.lang.String pageUrl) {}
    public static boolean isFeatureAvailable(com.kwad.sdk.core.response.model.AdInfo adInfo) { return false; }
    public static boolean isFullscreenTkEnabled(java.lang.Object actionHandler) { return false; }
    public static boolean isTkToolbarMode(java.lang.Object actionHandler) { return false; }
    public void registerWebPresenter(com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter presenter) {}
    public void removePageLifecycleListener(com.kwad.components.ad.reward.presenter.tkcontainer.WebCardPresenter listener) {}
    public void removePlayEndPageListener(com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter listener) {}
    public void removePlayEndPageListener(com.kwad.components.ad.reward.listener.PlayEndPageListener listener) {}
    public static void restorePlayLayout(android.content.Context context, java.lang.Object actionHandler, android.widget.FrameLayout playLayout) {}
    public void setPlayEndPageShowing(boolean showing) {}
    public void setRenderResult(com.kwad.components.ad.reward.RewardRenderResult renderResult) {}
    public void unregisterWebPresenter(com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter presenter) {}
    public static class CardObserver {
        public CardObserver() {
        }
        public void onCardLoaded() {}
    }
    public static class PageCloseCallback {
        public PageCloseCallback() {
        }
        public void onPageClose() {}
    }
    public interface PageLifecycleListener {
        default void onPageEnter() {}
        default void onPageInvisible() {}
        default void onPageLeave() {}
        default void onPageVisible() {}
    }
    public static class PlayerModule {
        public PlayerModule() {
        }
        public long getPlayDuration() { return 0L; }
    }
}
