// Stand-in for the Open Measurement SDK's app foreground observer.
package com.iab.omid.library.ironsrc.internal;

import android.content.Context;

// The unity3d copy holds the observer; this one keeps the ironsrc names and listener type d.a.
public class b extends com.iab.omid.library.unity3d.internal.d {
    private static final b INSTANCE = new b();

    public static b g() {
        return INSTANCE;
    }

    public void init(Context context) {
        a(context);
    }

    public void a(d.a listener) {
        a((a) listener::a);
    }

    public boolean isActive() {
        return c();
    }
}
