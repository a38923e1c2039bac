/*
 * Keeps one shared instance that tracks device volume and passes it on to ad sessions. c() builds
 * the instance on first call with default factories. a(Context) must run before d() or e(),
 * because it creates the observer that those two methods start and stop through. The observer
 * reports back through a(float), which caches the volume and pushes it to every session in the
 * registry. It also reports through a(boolean), which switches TreeWalker between h() and g().
 */
package com.iab.omid.library.ironsrc.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.ironsrc.walking.TreeWalker;

import java.util.Iterator;

public class i implements d.a, com.iab.omid.library.ironsrc.devicevolume.c {
    /**
     * Last volume reported by the observer. It is 0 until the first report, and b() reads it back.
     */
    private float a;
    private final com.iab.omid.library.ironsrc.devicevolume.b c_3;
    private com.iab.omid.library.ironsrc.devicevolume.d d;
    private static i f = null;
    private final com.iab.omid.library.ironsrc.devicevolume.e b_3;
    private c e;

    public i(final com.iab.omid.library.ironsrc.devicevolume.e observerFactory, final com.iab.omid.library.ironsrc.devicevolume.b volumeSettingsFactory) {
        this.a = 0.0f;
        this.b_3 = observerFactory;
        this.c_3 = volumeSettingsFactory;
    }

    /**
     * Looks the registry up on first use and reuses the cached reference afterwards, so each
     * volume report skips another c.c() call.
     */
    private c a() {
        if (this.e == null) {
            this.e = c.c();
        }
        return this.e;
    }

    public static i c() {
        if (i.f == null) {
            final com.iab.omid.library.ironsrc.devicevolume.b volumeSettingsFactory = new com.iab.omid.library.ironsrc.devicevolume.b();
            i.f = new i(new com.iab.omid.library.ironsrc.devicevolume.e(), volumeSettingsFactory);
        }
        return i.f;
    }

    @Override
    public void a(final float volume) {
        this.a = volume;
        final Iterator<com.iab.omid.library.ironsrc.adsession.InternalAdSession> iterator = this.a().a().iterator();
        while (iterator.hasNext()) {
            iterator.next().getAdSessionStatePublisher().setVolume(volume);
        }
    }

    public void a(final Context context) {
        // A no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one. The observer gets this instance as its callback.
        this.d = this.b_3.a(new Handler(), context, this.c_3.a(), this);
    }

    @Override
    public void a(final boolean b) {
        if (b) {
            TreeWalker.getInstance().h();
        }
        else {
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
        this.d.c();
    }

    public void e() {
        TreeWalker.getInstance().j();
        b.g().f();
        this.d.d();
    }
}
