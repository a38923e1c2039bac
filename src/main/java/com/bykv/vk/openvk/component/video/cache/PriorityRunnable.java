/*
 * Worker thread used for the preload pool: it lowers itself to Android's background priority when
 * it starts and then runs the wrapped Runnable through NamedThread.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.os.Process;

import com.bytedance.sdk.component.thread.executor.NamedThread;
import com.common.decrypt_string;

public class PriorityRunnable extends NamedThread {
    /**
     * The thread factory that created this thread.
     */
    public final DaemonThreadFactory owner;

    public PriorityRunnable(DaemonThreadFactory owner, Runnable r) {
        super(r, decrypt_string.decrypt(new int[]{7244, 28, 62, 41, 32, 35, 45, 40, 41, 62, 104, 120, 104, 125}));
        this.owner = owner;
    }

    @Override
    public void run() {
        int newPriority = Process.THREAD_PRIORITY_BACKGROUND;

        try {
            // A failure to change priority is printed and the thread still runs its work at the
            // inherited priority.
            Process.setThreadPriority(newPriority);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        super.run();
    }
}
