// Stand-in for the vivo union SDK's in-process connector, used when the account app is missing or too old.
package com.vivo.unionsdk.plugin2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FallbackTask extends ConnectorBase {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FallbackTask(Context context, String packageName, int appId, ConnectCallback callback) {
        super(context, packageName, appId, callback);
    }

    /** The game is served in-process, so the connection is there at once. */
    @Override
    public void connect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(0);
                }
            }
        });
    }
}
