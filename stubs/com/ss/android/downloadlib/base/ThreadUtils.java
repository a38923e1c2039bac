// Stand-in for the Pangle downloader's ThreadUtils.
package com.ss.android.downloadlib.base;

import com.ss.android.downloadlib.HandlerHolder;
import com.ss.android.downloadlib.utils.PackageUtils2;

public class ThreadUtils {
    /** Runs the task now on the main thread, else posts it to the main thread's handler. */
    public static Object runOnUiThread(Runnable task) {
        if (PackageUtils2.isMainThread()) {
            task.run();
        } else {
            HandlerHolder.getInstance().getMainHandler().post(task);
        }
        return null;
    }
}
