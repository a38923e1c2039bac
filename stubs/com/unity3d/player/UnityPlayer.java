// Stand-in for the Unity engine's player view.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static android.app.Activity currentActivity;

    private boolean paused;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof android.app.Activity) {
            currentActivity = (android.app.Activity) context;
        }
        setBackgroundColor(Color.BLACK);
    }

    /**
     * This stub only sets a flag, unlike Unity, which pauses the engine.
     */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
