// Stand-in for the Open Measurement SDK's ad session: creating, starting and finishing hand on to the SDK's own checks and session registry.
package com.iab.omid.library.kidoznet.adsession;

import android.view.View;

import com.iab.omid.library.kidoznet.log.Validator;
import com.iab.omid.library.kidoznet.session.AdSessionRegistry;

import java.lang.ref.WeakReference;

public class AdSession extends InternalAdSession {
    private WeakReference<View> adView = new WeakReference<>(null);
    private boolean started;
    private boolean finished;

    public static AdSession createAdSession() {
        Validator.checkOmidActive();
        AdSession adSession = new AdSession();
        AdSessionRegistry.getInstance().add(adSession);
        return adSession;
    }

    public void start() {
        if (!started) {
            started = true;
            AdSessionRegistry.getInstance().start(this);
        }
    }

    public void finish() {
        if (!finished) {
            finished = true;
            AdSessionRegistry.getInstance().finish(this);
        }
    }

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

    /**
     * Always null in this stub, since nothing sets the view; in the SDK, registerAdView sets it.
     */
    public View getAdView() {
        return adView.get();
    }
}
