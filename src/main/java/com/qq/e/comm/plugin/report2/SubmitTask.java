/*
 * Does its work on the shared ThreadPools.executor instead of the caller's thread. run only
 * submits an inner task, which later logs a tagged line and calls notifyFlag with false for the
 * stored code. Because run returns as soon as the task is queued, the flag update happens
 * afterwards on a pool thread.
 */
package com.qq.e.comm.plugin.report2;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;

public class SubmitTask implements Runnable {

    private final EventReporter reporter;
    private final int code;

    public SubmitTask(EventReporter reporter, int i) {
        this.reporter = reporter;
        this.code = i;
    }

    @Override
    public void run() {
        ThreadPools.executor.submit(new Runnable() {
            @Override
            public void run() {
                Logger2.logTagged(new String(decrypt_string.decrypt(new int[] { 37060,131,128,144,135,171,170,162,173,163, })),
                        new String(decrypt_string.decrypt(new int[] { 36087,147,146,155,150,142,162,135,147,150,131,146, })));
                EventReporter.notifyFlag(reporter, code, false);
            }
        });
    }
}
