// Stand-in for the mediation SDK's core ExecutorThreadFactory (threads of its error-reporting executor).
package com.valnezo;

import java.util.concurrent.ThreadFactory;

public class ExecutorThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
