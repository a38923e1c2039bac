// Stand-in for the Kuaishou ad SDK class KsFeedAd (members from its callers).
package com.kwad.sdk.api;

public interface KsFeedAd {
    android.view.View getFeedView(android.content.Context context);

    void setVideoPlayConfig(KsAdVideoPlayConfig config);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
