package app.security;

import android.content.Context;

/**
 * Reads an identifier from the vendor id service bound by action. That service is not part of
 * this build, so nothing is bound and the callback is not called.
 */
public class ActionBindQuery {
    private final Context context;

    public ActionBindQuery(Context context) {
        this.context = context;
    }

    /**
     * Never calls the callback, so code waiting on it needs its own timeout.
     */
    public void query(DeviceProbe.ResultCallback callback) {
    }
}
