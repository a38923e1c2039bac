// Stand-in for the mediation SDK's core AdapterBaseInterface.
package com.valnezo.mediationsdk.adunit.adapter.internal;

public interface AdapterBaseInterface {
    String getAdapterVersion();

    String getNetworkSDKVersion();
}
