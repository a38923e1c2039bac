// Stand-in for the Unity engine's player used by an activity or a service.
package com.unity3d.player;

import android.content.Context;

public class UnityPlayerForActivityOrService extends UnityPlayer {
    public boolean mQuitting;
    private boolean destroyed;

    public UnityPlayerForActivityOrService(Context context) {
        super(context);
    }

    public boolean nativePause() {
        onPause();
        return true;
    }

    public void shutdown() {
        removeAllViews();
    }

    public void queueDestroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
