/*
 * Singleton that records when the app moves from background to foreground and pushes that time to
 * the ad sessions. a(Context) sets up the state monitor once and registers this object as its
 * listener. After that, a(boolean) calls d() on each false-to-true switch. d() keeps the new time
 * only if it is later than the stored one and then sends a copy to the state publisher of each
 * active session.
 */
package com.iab.omid.library.unity3d.internal;

import android.content.Context;

import java.util.Date;

public class a implements d.a {
    private static a f = new a(new d());
    public com.iab.omid.library.unity3d.utils.f a = new com.iab.omid.library.unity3d.utils.f();
    private boolean e;
    private boolean c_3;
    private Date b;
    private d d;

    private a(d applicationStateMonitor) {
        this.d = applicationStateMonitor;
    }

    public static a a() {
        return f;
    }

    private void c() {
        // Pushes nothing before a(Context) has run or before any time has been recorded.
        if (this.c_3 && this.b != null) {
            for (com.iab.omid.library.unity3d.adsession.a adSession : c.c().a()) {
                adSession.getAdSessionStatePublisher().a(b());
            }
        }
    }

    public void a(Context context) {
        if (!this.c_3) {
            this.d.a(context);
            this.d.a(this);
            this.d.e();
            // Seeds the last known state from the monitor, so a later true report counts as a
            // switch only if this was false.
            this.e = this.d.c();
            this.c_3 = true;
        }
    }

    @Override
    public void a(boolean z) {
        if (!this.e && z) {
            d();
        }
        this.e = z;
    }

    public Date b() {
        Date date = this.b;
        // A clone is returned, so callers cannot change the stored time through it.
        return date != null ? (Date) date.clone() : null;
    }

    public void d() {
        Date now = this.a.a();
        Date date = this.b;
        // A reading equal to or earlier than the stored time leaves both the stored time and the
        // sessions unchanged; only the first call or a strictly later time updates them.
        if (date == null || now.after(date)) {
            this.b = now;
            c();
        }
    }
}
