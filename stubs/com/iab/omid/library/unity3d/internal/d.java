// Stand-in for the Open Measurement SDK's d.
package com.iab.omid.library.unity3d.internal;

import android.content.Context;

public interface d {
    public static class a {
    }

    void a(Context context);

    void a(a aValue);

    void e();

    boolean c();
}
