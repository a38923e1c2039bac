// Stand-in for the vivo union SDK's base of the connectors to the account app.
package com.vivo.unionsdk.plugin2;

import android.content.Context;

public abstract class ConnectorBase implements IServiceConnector {
    protected final Context context;
    protected final String packageName;
    protected final int appId;
    protected int callerType;
    protected final ConnectCallback callback;

    protected ConnectorBase(Context context, String packageName, int appId, ConnectCallback callback) {
        this.context = context;
        this.packageName = packageName;
        this.appId = appId;
        this.callback = callback;
    }

    public abstract void connect();

    public void disconnect() {
    }

    public interface ConnectCallback {
        default void onResult(int result) {
        }

        default void onConnectionChanged(int state) {
        }
    }
}
