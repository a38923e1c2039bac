/*
 * Keeps the latest device volume and forwards each volume change to every session from
 * getSessionManager().a(). Its boolean callback calls TreeWalker's h or g. register must run
 * before start or stop, because both call into volumeReceiver, which stays null until register
 * assigns it.
 */
package com.iab.omid.library.vungle.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.vungle.walking.TreeWalker;

public class VolumeTracker implements d.a, com.iab.omid.library.vungle.devicevolume.c {

    /**
     * Created on the first getInstance call with a fresh registrar and provider.
     */
    private static VolumeTracker instance;
    private final com.iab.omid.library.vungle.devicevolume.e volumeRegistrar;
    private final com.iab.omid.library.vungle.devicevolume.b volumeProvider;
    private com.iab.omid.library.vungle.devicevolume.d volumeReceiver;
    private float volume = 0;
    private c sessionManager;

    public VolumeTracker(com.iab.omid.library.vungle.devicevolume.e volumeRegistrar, com.iab.omid.library.vungle.devicevolume.b volumeProvider) {
        this.volumeRegistrar = volumeRegistrar;
        this.volumeProvider = volumeProvider;
    }

    /**
     * c.c() is cached on first use, so later calls reuse the same object.
     */
    private c getSessionManager() {
        if (sessionManager == null) {
            sessionManager = c.c();
        }
        return sessionManager;
    }

    public static VolumeTracker getInstance() {
        if (instance == null) {
            com.iab.omid.library.vungle.devicevolume.b provider = new com.iab.omid.library.vungle.devicevolume.b();
            instance = new VolumeTracker(new com.iab.omid.library.vungle.devicevolume.e(), provider);
        }
        return instance;
    }

    @Override
    public void a(float f) {
        // The field is set before the loop, so getVolume reflects the new value even when there
        // are no sessions.
        volume = f;
        for (com.iab.omid.library.vungle.adsession.a session : getSessionManager().a()) {
            session.d().a(f);
        }
    }

    public void register(Context context) {
        com.iab.omid.library.vungle.devicevolume.a config = volumeProvider.a();
        // new Handler() binds to the calling thread's looper, so register must run on a thread
        // that has one.
        volumeReceiver = volumeRegistrar.a(new Handler(), context, config, this);
    }

    @Override
    public void a(boolean z) {
        // true calls TreeWalker's h and false calls its g.
        if (z) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public float getVolume() {
        return volume;
    }

    /**
     * Registers this object with b.g(), calls e on it, starts TreeWalker through h, and only then
     * starts the receiver.
     */
    public void start() {
        b.g().a(this);
        b.g().e();
        TreeWalker.getInstance().h();

        volumeReceiver.c();
    }

    /**
     * Undoes start in the order TreeWalker j, b.g().f(), then the receiver's d.
     */
    public void stop() {
        TreeWalker.getInstance().j();
        b.g().f();
        volumeReceiver.d();
    }
}
