/*
 * Runnable that, when run, calls onPause on the unityPlayer of the UnityPlayerHolder it was built
 * with.
 */
package com.unity3d.player;

public final class PausePlayerTask implements Runnable {
    public final UnityPlayerHolder player;

    public PausePlayerTask(UnityPlayerHolder holder) {
        player = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        player.unityPlayer.onPause();
    }
}
