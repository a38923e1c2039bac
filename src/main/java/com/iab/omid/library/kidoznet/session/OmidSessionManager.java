/*
 * Connects device volume tracking to the ad sessions. The volume observer calls back into
 * onVolumeChanged, which stores the value and pushes it to each active session's state publisher.
 * startVolumeObserver must run before start or stop, because both call methods on the observer it
 * creates. start hands this manager to the state manager and activates it. It then begins tree
 * walking if the state manager reports running, and finally registers the observer, which reports
 * the current volume immediately.
 */
package com.iab.omid.library.kidoznet.session;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.kidoznet.adsession.InternalAdSession;
import com.iab.omid.library.kidoznet.volume.VolumeListener;
import com.iab.omid.library.kidoznet.volume.VolumeNormalizer;
import com.iab.omid.library.kidoznet.volume.VolumeNormalizerFactory;
import com.iab.omid.library.kidoznet.volume.VolumeObserver;
import com.iab.omid.library.kidoznet.volume.VolumeObserverFactory;
import com.iab.omid.library.kidoznet.walking.TreeWalker;

public class OmidSessionManager implements VolumeListener, OmidStateManager.StateListener {
    private static OmidSessionManager instance;
    private final VolumeNormalizerFactory volumeNormalizerFactory;
    private final VolumeObserverFactory volumeObserverFactory;
    private VolumeObserver volumeObserver;
    private AdSessionRegistry sessionRegistry;
    private float volume = 0;

    public OmidSessionManager(final VolumeObserverFactory observerFactory,
                              final VolumeNormalizerFactory normalizerFactory) {
        this.volumeObserverFactory = observerFactory;
        this.volumeNormalizerFactory = normalizerFactory;
    }

    /**
     * Builds the shared instance with default factories on the first call; later calls return that
     * same object.
     */
    public static OmidSessionManager getInstance() {
        if (instance == null) {
            VolumeNormalizerFactory normalizerFactory = new VolumeNormalizerFactory();
            instance = new OmidSessionManager(new VolumeObserverFactory(), normalizerFactory);
        }
        return instance;
    }

    private AdSessionRegistry getSessionRegistry() {
        // The registry singleton is fetched on first use and then cached in this field.
        if (sessionRegistry == null) {
            sessionRegistry = AdSessionRegistry.getInstance();
        }
        return sessionRegistry;
    }

    @Override
    public void onVolumeChanged(float volume) {
        // The volume is stored first, so getVolume reflects it even when no session is active.
        this.volume = volume;
        for (InternalAdSession adSession : getSessionRegistry().getActiveAdSessions()) {
            adSession.getAdSessionStatePublisher().setVolume(volume);
        }
    }

    public void startVolumeObserver(final Context context) {
        VolumeNormalizer normalizer = volumeNormalizerFactory.create();
        // Each call replaces the stored observer, and start and stop act only on the latest one.
        volumeObserver = volumeObserverFactory.create(new Handler(), context, normalizer, this);
    }

    public void start() {

        OmidStateManager.getInstance().setListener(this);
        OmidStateManager.getInstance().activate();
        if (OmidStateManager.getInstance().isRunning()) {
            TreeWalker.getInstance().startWalking();
        }

        // Registering reads the current volume and calls onVolumeChanged right away, so sessions
        // get a value without waiting for a change.
        volumeObserver.register();
    }

    public void stop() {
        // Tree walking stops before deactivation, and deactivate also clears the listener that
        // start set.
        TreeWalker.getInstance().stopWalking();
        OmidStateManager.getInstance().deactivate();
        volumeObserver.unregister();
    }

    public float getVolume() {
        // Stays 0 until the observer has reported a volume.
        return volume;
    }
}
