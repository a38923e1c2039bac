// Stand-in for the vivo ad SDK's runnable that keeps a task's failure from killing its thread.
package com.vivo.mobilead.util.thread;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            safelyRun();
        } catch (Throwable t) {
            Log.e("SafeRunnable", "task failed", t);
        }
    }

    public abstract void safelyRun();
}
