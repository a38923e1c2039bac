// Stand-in for the Open Measurement SDK's ad session.
package com.iab.omid.library.kidoznet.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

public class AdSession extends InternalAdSession {
    private WeakReference<View> adView = new WeakReference<>(null);
    private boolean started;
    private boolean finished;

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isEnded() {
        return finished;
    }

    public boolean isReady() {
        return started && !finished;
    }

    public View getAdView() {
        return adView.get();
    }
}
