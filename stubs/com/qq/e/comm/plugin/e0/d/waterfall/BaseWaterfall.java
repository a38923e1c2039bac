// Stand-in for the GDT SDK's base of the mediation waterfall and bidding runs (main-thread timer and picker).
package com.qq.e.comm.plugin.e0.d.waterfall;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseWaterfall<T> {

    protected final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Timers of one run are posted under this token, so the run can drop them all at once.
     */
    protected final Object token = new Object();

    protected final Object callbackToken = token;

    protected final Picker<T> picker;

    public BaseWaterfall(Picker<T> picker) {
        this.picker = picker;
    }

    /**
     * Ends the run; a subclass overrides this or notifyCompleted.
     */
    public void finish() {
        notifyCompleted();
    }

    public void notifyCompleted() {
    }
}
