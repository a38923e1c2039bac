// Stand-in for the vivo ad SDK's background executor.
package com.vivo.mobilead.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
