// Stand-in for the Kuaishou ad SDK class KsAdLoadManager (members from its callers).
package com.kwad.components.ad;

public class KsAdLoadManager implements com.kwad.sdk.api.KsLoadManager {
    private static final com.kwad.components.ad.KsAdLoadManager INSTANCE = new com.kwad.components.ad.KsAdLoadManager();
    private final java.util.List<java.lang.Object> loadedAds = new java.util.concurrent.CopyOnWriteArrayList<>();
    public KsAdLoadManager() {
    }
    public void addAds(java.util.ArrayList p0) { loadedAds.addAll(p0); }
    public void addLoadedAds(java.util.List p0) { loadedAds.addAll(p0); }
    public java.util.List<java.lang.Object> getLoadedAds() { return loadedAds; }
    public static com.kwad.components.ad.KsAdLoadManager getInstance() { return INSTANCE; }
    public void loadAd(com.kwad.components.core.request.model.AdLoadRequest p0) {
        com.kwad.components.core.cache.AdLoadManager.getInstance().load(p0);
    }
    @Override
    public void loadConfigFeedAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.FeedAdListener p1) {
        loadFeedAd(p0, p1);
    }
    // Feed ads load through the same request path as the other formats: one feed ad per served
    // template, an empty result as DATA_EMPTY, each answer posted to the UI thread.
    @Override
    public void loadFeedAd(com.kwad.sdk.api.KsScene p0, final com.kwad.sdk.api.KsLoadManager.FeedAdListener p1) {
        if (p1 == null) {
            return;
        }
        loadAd(new com.kwad.components.core.request.model.AdLoadRequest.Builder()
                .setImpInfo(new com.kwad.components.core.request.model.ImpInfo(com.kwad.sdk.internal.api.SceneImpl.covert(p0)))
                .setCallback(new com.kwad.components.core.request.RequestCallback() {
                    @Override
                    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p2) {
                        final java.util.List<com.kwad.sdk.api.KsFeedAd> ads = new java.util.ArrayList<>();
                        for (java.lang.Object template : p2.getAdTemplateList()) {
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
                                p1.onFeedAdLoad(ads);
                            }
                        });
                    }
                    @Override
                    public void onError(final int p2, final java.lang.String p3) {
                        com.kwad.sdk.utils.ThreadUtils2.runOnUiThread(new java.lang.Runnable() {
                            @Override
                            public void run() {
                                p1.onError(p2, p3);
                            }
                        });
                    }
                }).build());
    }
    @Override
    public void loadInterstitialAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.InterstitialAdListener p1) {
        com.kwad.components.ad.interstitial.InterstitialAdLoader.loadInterstitialAd(p0, p1);
    }
    @Override
    public void loadNativeAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.NativeAdListener p1) {
        com.kwad.components.ad.nativead.NativeAdLoader.loadNativeAd(p0, p1);
    }
    @Override
    public void loadNativeAd(java.lang.String p0, com.kwad.sdk.api.KsLoadManager.NativeAdListener p1) {
        com.kwad.components.ad.nativead.NativeAdLoader.loadNativeAd(p0, p1);
    }
    @Override
    public void loadRewardVideoAd(com.kwad.sdk.api.KsScene p0, com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener p1) {
        com.kwad.components.ad.reward.loader.RewardVideoLoader.loadRewardVideoAd(p0, p1);
    }
    private static final class PlainFeedAd implements com.kwad.sdk.api.KsFeedAd {
        private android.view.View feedView;
        private com.kwad.sdk.api.KsFeedAd.AdInteractionListener interactionListener;
        private boolean shown;
        @Override
        public android.view.View getFeedView(android.content.Context context) {
            if (feedView == null) {
                // Stays an empty FrameLayout here; the Kuaishou SDK returns a rendered ad view.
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
