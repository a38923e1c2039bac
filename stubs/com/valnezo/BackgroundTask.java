// Stand-in for the mediation SDK's core BackgroundTask.
package com.valnezo;

import android.content.Context;

import com.valnezo.environment.ContextProvider;

import java.util.concurrent.Executor;

public class BackgroundTask {
    private final Executor executor;

    public BackgroundTask(Executor executor) {
        this.executor = executor;
    }

    public void execute(Context context) {
        executor.execute(() -> ContextProvider.getInstance().updateAppContext(context));
    }
}
