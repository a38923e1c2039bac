// Stand-in for the Pangle downloader's SafeInvoker.
package com.ss.android.downloadlib.log;

public class SafeInvoker {
    public interface Task<T> {
        T execute();
    }

    public static <T> T invoke(Task<T> task) {
        try {
            return task.execute();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }
}
