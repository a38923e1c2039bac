package app.security;

import android.content.Context;

/**
 * Reads an identifier from the vendor token service. That service is not part of this build, so
 * nothing is bound and the callback is not called.
 */
public class TokenServiceClient {
    private final Context context;

    public TokenServiceClient(Context context) {
        this.context = context;
    }

    /**
     * Returns at once and never calls callback, so code waiting on the callback is never released.
     */
    public void query(DeviceProbe.ResultCallback callback) {
    }
}
