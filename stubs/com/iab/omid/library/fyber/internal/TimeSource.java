// Stand-in for the Open Measurement SDK's TimeSource.
package com.iab.omid.library.fyber.internal;

import android.content.Context;

public interface TimeSource {
    public static interface AppStateListener {
    }

    void init(Context context);

    void addListener(AppStateTracker appStateTracker);

    void start();

    boolean isActive();
}
