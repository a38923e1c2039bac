// Stand-in for the vivo ad SDK class FullScreenVideoAdInteractionWrapper (members from its callers).
package com.ae.ks.fullscreen;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class FullScreenVideoAdInteractionWrapper implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    public FullScreenVideoAdInteractionWrapper() {
    }
    public FullScreenVideoAdInteractionWrapper(KsFullScreenVideoAd.FullScreenVideoAdInteractionListener delegate, java.lang.String posId) {
        listener = delegate;
    }

    @Override
    public void onVideoPlayStart() {
        if (listener != null) {
            listener.onVideoPlayStart();
        }
    }

    @Override
    public void onPageDismiss() {
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}
