// Stand-in for the Open Measurement SDK's app foreground observer.
package com.iab.omid.library.fyber.internal;

import android.content.Context;

// The unity3d copy holds the observer; this one keeps the fyber names and hands on to it.
public class TimeSource extends com.iab.omid.library.unity3d.internal.d {
    public interface AppStateListener {
        void onAppStateChanged(boolean active);
    }

    private static final TimeSource INSTANCE = new TimeSource();

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        a(context);
    }

    public void addListener(AppStateListener listener) {
        a(listener::onAppStateChanged);
    }

    public void start() {
        e();
    }

    public void stop() {
        f();
    }

    public boolean isActive() {
        return c();
    }
}
