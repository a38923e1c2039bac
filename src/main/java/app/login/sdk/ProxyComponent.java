package app.login.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A part of the application that SdkManager creates from the manifest meta-data and passes the
 * application's lifecycle to.
 */
public interface ProxyComponent {
    /**
     * Called first, from SdkManager's attach step and before onProxyCreate. The config readers are
     * already loaded at that point.
     */
    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
