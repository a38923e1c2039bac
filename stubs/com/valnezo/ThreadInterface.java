// Stand-in for the mediation SDK's core ThreadInterface.
package com.valnezo;

import android.os.Handler;
import android.os.Looper;

public interface ThreadInterface {
    default boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    default void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
