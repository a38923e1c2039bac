// Stand-in for the Open Measurement SDK's ad session.
package com.iab.omid.library.unity3d.adsession;

import android.view.View;

import com.iab.omid.library.unity3d.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public class a {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private WeakReference<View> adView = new WeakReference<>(null);
    private boolean started;
    private boolean finished;

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public View c() {
        return adView.get();
    }

    public boolean g() {
        return finished;
    }

    public boolean h() {
        return started && !finished;
    }

    public boolean i() {
        return started && !finished;
    }

    public boolean j() {
        return started;
    }
}
