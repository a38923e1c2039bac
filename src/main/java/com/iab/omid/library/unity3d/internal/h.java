/*
 * Singleton that relays device volume and foreground state to the ad sessions. a(Context) builds
 * the volume observer from the two factories with this object as its listener. d() registers with
 * the state monitor, calls the walker's h() and starts the observer, and e() undoes these steps.
 * Each volume report is stored and pushed to the state publisher of every active session.
 * Foreground reports call the walker's h() or g(). a(Context) must run before d() or e(), because
 * both use the observer it creates.
 */
package com.iab.omid.library.unity3d.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.unity3d.walking.TreeWalker;

public class h implements d.a, com.iab.omid.library.unity3d.devicevolume.c {
    private static h f;
    private final com.iab.omid.library.unity3d.devicevolume.e b_3;
    private final com.iab.omid.library.unity3d.devicevolume.b c_3;
    private c e;
    private com.iab.omid.library.unity3d.devicevolume.d d;
    /**
     * Last reported volume ratio, returned by b(); it stays 0 until the first report.
     */
    private float a = 0.0f;

    public h(com.iab.omid.library.unity3d.devicevolume.e volumeObserverFactory, com.iab.omid.library.unity3d.devicevolume.b volumeRatioProviderFactory) {
        this.b_3 = volumeObserverFactory;
        this.c_3 = volumeRatioProviderFactory;
    }

    /**
     * The registry is looked up once on first use and then reused.
     */
    private c a() {
        if (this.e == null) {
            this.e = c.c();
        }
        return this.e;
    }

    /**
     * On first call, creates the instance with default factories; later calls return the same
     * object.
     */
    public static h c() {
        if (f == null) {
            com.iab.omid.library.unity3d.devicevolume.b ratioProviderFactory = new com.iab.omid.library.unity3d.devicevolume.b();
            f = new h(new com.iab.omid.library.unity3d.devicevolume.e(), ratioProviderFactory);
        }
        return f;
    }

    @Override
    public void a(float f) {
        // The value is stored before the sessions are updated, so b() already returns it while
        // they are notified.
        this.a = f;
        for (com.iab.omid.library.unity3d.adsession.a adSession : a().a()) {
            adSession.getAdSessionStatePublisher().a(f);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.unity3d.devicevolume.a ratioProvider = this.c_3.a();
        // Handler() binds to the calling thread's looper, so settings changes are delivered on
        // that thread; calling this on a thread without a looper throws.
        this.d = this.b_3.a(new Handler(), context, ratioProvider, this);
    }

    @Override
    public void a(boolean z) {
        // A true flag calls the walker's h(), the same call d() makes when starting; false calls
        // g().
        if (z) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public float b() {
        return this.a;
    }

    public void d() {
        b.g().a(this);
        b.g().e();
        TreeWalker.getInstance().h();
        // Starting the observer immediately reports the current volume, which reaches a(float) and
        // the sessions.
        this.d.c();
    }

    public void e() {
        // Teardown runs in reverse order of d(): walker first, then the monitor, then the
        // observer.
        TreeWalker.getInstance().j();
        b.g().f();
        this.d.d();
    }
}
