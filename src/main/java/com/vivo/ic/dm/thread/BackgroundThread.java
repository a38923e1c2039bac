/*
 * Thread that, when the shared usePriority flag is set, lowers its own priority to background
 * before running its task; every constructor passes straight to Thread.
 */
package com.vivo.ic.dm.thread;

import android.os.Process;

import com.common.decrypt_string;
import com.vivo.ic.VLog;

public class BackgroundThread extends Thread {

    private static final String TAG = BackgroundThread.class.getSimpleName();
    
    /**
     * Read by each BackgroundThread when run starts and by BackgroundHandlerThread when
     * constructed, so a change only affects threads started or built afterward.
     */
    public static boolean usePriority;
    
    @Override
    public void run() {
        if (usePriority) {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            } catch (Exception e) {
                String e2 = decrypt_string.decrypt(new int[] { 55308, 127, 105, 120, 88, 100, 126, 105, 109, 104, 92, 126, 101,
                        99, 126, 101, 120, 117, 44, 74, 109, 101, 96, 44 }) + e.getMessage();
                VLog.i(decrypt_string.decrypt(new int[] { 29506, 0, 35, 33, 41, 37, 48, 45, 55, 44, 38, 22, 42, 48, 39, 35, 38 }), e2);
            }
        }
        super.run();
    }

    public BackgroundThread() {
        super();
    }

    public BackgroundThread(Runnable runnable) {
        super(runnable);
    }

    public BackgroundThread(ThreadGroup group, Runnable runnable) {
        super(group, runnable);
    }

    public BackgroundThread(String threadName) {
        super(threadName);
    }

    public BackgroundThread(ThreadGroup group, String threadName) {
        super(group, threadName);
    }

    public BackgroundThread(Runnable runnable, String threadName) {
        super(runnable, threadName);
    }

    public BackgroundThread(ThreadGroup group, Runnable runnable, String threadName) {
        super(group, runnable, threadName);
    }

    public BackgroundThread(ThreadGroup group, Runnable runnable, String threadName,
            long stackSize) {
        super(group, runnable, threadName, stackSize);
    }
}
