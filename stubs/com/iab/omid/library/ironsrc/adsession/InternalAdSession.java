// Stand-in for the Open Measurement SDK's ad session.
package com.iab.omid.library.ironsrc.adsession;

import android.view.View;

import com.iab.omid.library.ironsrc.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;

public class InternalAdSession {
    private final AdSessionStatePublisher publisher = new AdSessionStatePublisher();
    private WeakReference<View> adView = new WeakReference<>(null);
    /**
     * Never set in this stub, so isReady and isRunning always give false; the SDK sets them on
     * start and finish.
     */
    private boolean started;
    private boolean finished;

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReady() {
        return started && !finished;
    }

    public boolean isRunning() {
        return started && !finished;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return publisher;
    }

    public View getAdView() {
        return adView.get();
    }
}
