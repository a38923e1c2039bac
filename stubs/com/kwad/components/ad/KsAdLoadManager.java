// Stand-in for the Kuaishou ad SDK class KsAdLoadManager (members from its callers).
package com.kwad.components.ad;

public class KsAdLoadManager implements com.kwad.sdk.api.KsLoadManager {
    private static final com.kwad.components.ad.KsAdLoadManager INSTANCE = new com.kwad.components.ad.KsAdLoadManager();
    private final java.util.List<java.lang.Object> loadedAds = new java.util.concurrent.CopyOnWriteArrayList<>();
    public KsAdLoadManager() {
    }
    public void addAds(java.util.ArrayList ads) { loadedAds.addAll(ads); }
    public void addLoadedAds(java.util.List ads) { loadedAds.addAll(ads); }
    public java.util.List<java.lang.Object> getLoadedAds() { return loadedAds; }
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return INSTANCE; }
    public void loadAd(com.kwad.components.core.request.model.AdLoadRequest request) {
        com.kwad.components.core.cache.AdLoadManager.getInstance().load(request);
    }
    @Override
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.FeedAdListener listener) {
        loadFeedAd(scene, listener);
    }
    // Feed ads load through the same request path as the other formats: one feed ad per served
    // template, an empty result as DATA_EMPTY, each answer posted to the UI thread.
    @Override
    public void loadFeedAd(com.kwad.sdk.api.KsScene scene, final com.kwad.sdk.api.KsLoadManager.FeedAdListener listener) {
        if (listener == null) {
            return;
        }
        loadAd(new com.kwad.components.core.request.model.AdLoadRequest.Builder()
                .setImpInfo(new com.kwad.components.core.request.model.ImpInfo(com.kwad.sdk.internal.api.SceneImpl.covert(scene)))
                .setCallback(new com.kwad.components.core.request.RequestCallback() {
                    @Override
                    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData result) {
                        final java.util.List<com.kwad.sdk.api.KsFeedAd> ads = new java.util.ArrayList<>();
                        for (java.lang.Object template : result.getAdTemplateList()) {
                            if (template != null) {
                                ads.add(new PlainFeedAd());
                            }
                        }
                        if (ads.isEmpty()) {
                            onError(com.kwad.sdk.core.network.ErrorCodes.DATA_EMPTY.errorCode, com.kwad.sdk.core.network.ErrorCodes.DATA_EMPTY.msg);
                            return;
                        }
                        com.kwad.sdk.utils.ThreadUtils2.runOnUiThread(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                listener.onFeedAdLoad(ads);
                            }
                        });
                    }
                    @Override
                    public void onError(final int code, final java.lang.String msg) {
                        com.kwad.sdk.utils.ThreadUtils2.runOnUiThread(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                listener.onError(code, msg);
                            }
                        });
                    }
                }).build());
    }
    @Override
    public void loadInterstitialAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener listener) {
        com.kwad.components.ad.interstitial.InterstitialAdLoader.loadInterstitialAd(scene, listener);
    }
    @Override
    public void loadNativeAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.NativeAdListener listener) {
        com.kwad.components.ad.nativead.NativeAdLoader.loadNativeAd(scene, listener);
    }
    @Override
    public void loadNativeAd(java.lang.String adJson, com.kwad.sdk.api.KsLoadManager.NativeAdListener listener) {
        com.kwad.components.ad.nativead.NativeAdLoader.loadNativeAd(adJson, listener);
    }
    @Override
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene scene, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener listener) {
        com.kwad.components.ad.reward.loader.RewardVideoLoader.loadRewardVideoAd(scene, listener);
    }
    private static final class PlainFeedAd implements com.kwad.sdk.api.KsFeedAd {
        private android.view.View feedView;
        private com.kwad.sdk.api.KsFeedAd.AdInteractionListener interactionListener;
        private boolean shown;
        @Override
        public android.view.View getFeedView(android.content.Context context) {
            if (feedView == null) {
                feedView = new android.widget.FrameLayout(context);
                feedView.addOnAttachStateChangeListener(new android.view.View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(android.view.View v) {
                        if (!shown && interactionListener != null) {
                            shown = true;
                            interactionListener.onAdShow();
                        }
                    }
                    @Override
                    public void onViewDetachedFromWindow(android.view.View v) {
                    }
                });
            }
            return feedView;
        }
        @Override
        public void setVideoPlayConfig(com.kwad.sdk.api.KsAdVideoPlayConfig config) {
        }
        @Override
        public void setAdInteractionListener(com.kwad.sdk.api.KsFeedAd.AdInteractionListener listener) {
            interactionListener = listener;
        }
    }
}
