// Stand-in for the Open Measurement SDK's ad session.
package com.iab.omid.library.fyber.adsession;

import android.view.View;

import com.iab.omid.library.fyber.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public class AdSession {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private WeakReference<View> adView = new WeakReference<>(null);

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    /**
     * Always null in this stub, since nothing sets the view; in the SDK, registerAdView sets it.
     */
    public View getAdView() {
        return adView.get();
    }
}
