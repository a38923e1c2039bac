/*
 * Runnable that tries to pause the native player and, if nativePause returns true, sets mQuitting,
 * shuts the player down and queues its destruction. The semaphore is released whether or not the
 * pause succeeded, so a thread waiting on it resumes in both cases.
 */
package com.unity3d.player;

import java.util.concurrent.Semaphore;

public final class PlayerShutdownTask implements Runnable {
    public final UnityPlayerForActivityOrService service;
    public final Semaphore semaphore;

    public PlayerShutdownTask(UnityPlayerForActivityOrService unityPlayer, Semaphore semaphore) {
        service = unityPlayer;
        this.semaphore = semaphore;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (service.nativePause()) {
            service.mQuitting = true;
            service.shutdown();
            service.queueDestroy();
        }
        semaphore.release();
    }
}
