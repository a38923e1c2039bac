/*
 * Connects device-volume observation and app foreground state to ad sessions and the tree walker.
 * init must run before start, because it creates the observer that start registers and stop
 * unregisters. The observer reports back through onVolumeChanged, which stores the latest value
 * and pushes it to every registered session. As a TimeSource listener, foreground changes start or
 * pause the tree walker.
 */
package com.iab.omid.library.fyber.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.fyber.adsession.AdSession;
import com.iab.omid.library.fyber.devicevolume.VolumeCalculator;
import com.iab.omid.library.fyber.devicevolume.VolumeCalculatorFactory;
import com.iab.omid.library.fyber.devicevolume.VolumeListener;
import com.iab.omid.library.fyber.devicevolume.VolumeObserver;
import com.iab.omid.library.fyber.devicevolume.VolumeObserverFactory;
import com.iab.omid.library.fyber.walking.TreeWalker;

public class VolumeTracker implements TimeSource.AppStateListener, VolumeListener {

    /**
     * Created on the first getInstance call with the default factories.
     */
    private static VolumeTracker instance;

    private final VolumeCalculatorFactory volumeCalculatorFactory;
    private final VolumeObserverFactory volumeObserverFactory;

    private VolumeObserver volumeObserver;
    private SessionRegistry sessionRegistry;

    /**
     * Stays 0 until the observer's first report, which register triggers as soon as start runs.
     */
    private float volume = 0f;

    public VolumeTracker(VolumeObserverFactory volumeObserverFactory, VolumeCalculatorFactory volumeCalculatorFactory) {
        this.volumeObserverFactory = volumeObserverFactory;
        this.volumeCalculatorFactory = volumeCalculatorFactory;
    }

    private SessionRegistry getSessionRegistry() {
        // Resolved on first use, then cached for later volume changes.
        if (sessionRegistry == null) {
            sessionRegistry = SessionRegistry.getInstance();
        }
        return sessionRegistry;
    }

    public static VolumeTracker getInstance() {

        if (instance == null) {
            final VolumeCalculatorFactory volumeCalculatorFactory = new VolumeCalculatorFactory();
            instance = new VolumeTracker(new VolumeObserverFactory(), volumeCalculatorFactory);
        }

        return instance;
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.volume = volume;
        for (AdSession adSession : getSessionRegistry().getSessions()) {
            adSession.getAdSessionStatePublisher().setVolume(volume);
        }
    }

    public void init(Context content) {
        final VolumeCalculator volumeCalculator = volumeCalculatorFactory.create();
        // new Handler() binds to the calling thread's looper, so init must run on a thread that
        // has one; the observer's callbacks then arrive on that thread.
        volumeObserver = volumeObserverFactory.create(new Handler(), content, volumeCalculator, this);
    }

    @Override
    public void onAppStateChanged(boolean foreground) {
        if (foreground) {
            // Going to the foreground starts the walker; going to the background only pauses it,
            // and a full stop happens only through stop().
            TreeWalker.getInstance().start();
        } else {
            TreeWalker.getInstance().pause();
        }
    }

    public float getVolume() {

        return this.volume;
    }

    public void start() {

        // The listener is added before the time source starts, and the walker starts right away
        // without waiting for a foreground event.
        TimeSource.getInstance().addListener(this);
        TimeSource.getInstance().start();
        TreeWalker.getInstance().start();
        // register reports the current volume immediately, so sessions receive a value as soon as
        // tracking starts.
        volumeObserver.register();
    }

    public void stop() {

        TreeWalker.getInstance().stop();
        TimeSource.getInstance().stop();
        volumeObserver.unregister();
    }

}
