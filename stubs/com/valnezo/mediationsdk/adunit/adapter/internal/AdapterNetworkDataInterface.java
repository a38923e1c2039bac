// Stand-in for the mediation SDK's core AdapterNetworkDataInterface.
package com.valnezo.mediationsdk.adunit.adapter.internal;

import com.valnezo.mediationsdk.NetworkData;

public interface AdapterNetworkDataInterface {
    void setNetworkData(NetworkData networkData);
}
