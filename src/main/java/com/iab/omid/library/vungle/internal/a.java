/*
 * Process-wide singleton that starts an app-state monitor once through a(Context). Whenever the
 * app moves from background to foreground, or d() is called directly, it may advance a stored
 * date. When the date advances, it passes a copy to each ad session in c.c().a().
 */
package com.iab.omid.library.vungle.internal;

import android.content.Context;

import java.util.Date;

public class a implements d.a {
    /**
     * Created eagerly, so a() never returns null.
     */
    private static a f = new a(new d());

    private d d;
    private boolean c_3;
    private boolean e;
    private Date b;

    public com.iab.omid.library.vungle.utils.f a = new com.iab.omid.library.vungle.utils.f();

    private a(d appStateMonitor) {
        this.d = appStateMonitor;
    }

    public static a a() {
        return f;
    }

    /**
     * Does nothing before a(Context) has run or before any date has been stored.
     */
    private void c() {
        if (c_3) {
            if (b != null) {
                for (com.iab.omid.library.vungle.adsession.a adSession : c.c().a()) {
                    adSession.d().a(b());
                }
            }
        }
    }

    /**
     * Guarded by c_3, so repeat calls do nothing. e is seeded from the monitor's current state, so
     * the first callback compares against the real state.
     */
    public void a(Context context) {
        if (!c_3) {
            d.a(context);
            d.a(this);
            d.e();
            e = d.c();
            c_3 = true;
        }
    }

    @Override
    public void a(boolean appIsInForeground) {
        // Only a change from background to foreground triggers d(); repeated foreground callbacks
        // do not.
        if (!e && appIsInForeground) {
            d();
        }

        e = appIsInForeground;
    }

    /**
     * Returns a clone, so callers cannot change the stored date.
     */
    public Date b() {
        return b != null ? (Date) b.clone() : null;
    }

    public void d() {
        // The stored date only moves forward. A date equal to or earlier than the stored one is
        // ignored, and sessions are not notified again.
        Date currentDate = a.a();

        if (b == null || currentDate.after(b)) {
            b = currentDate;

            c();
        }
    }

}
