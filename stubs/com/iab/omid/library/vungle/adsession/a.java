// Stand-in for the Open Measurement SDK's ad session.
package com.iab.omid.library.vungle.adsession;

import android.view.View;

import com.iab.omid.library.vungle.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public class a {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private WeakReference<View> adView = new WeakReference<>(null);

    public AdSessionStatePublisher d() {
        return publisher;
    }

    public View e() {
        return adView.get();
    }
}
