// Stand-in for the mediation SDK's core AdapterBaseWrapper.
package com.valnezo.mediationsdk.adunit.adapter.internal;

import com.valnezo.mediationsdk.model.NetworkSettings;

public class AdapterBaseWrapper {
    private final AdapterBaseInterface adapterBaseInterface;
    private final NetworkSettings settings;

    public AdapterBaseWrapper(AdapterBaseInterface adapterBaseInterface) {
        this(adapterBaseInterface, null);
    }

    public AdapterBaseWrapper(AdapterBaseInterface adapterBaseInterface, NetworkSettings settings) {
        this.adapterBaseInterface = adapterBaseInterface;
        this.settings = settings;
    }

    public AdapterBaseInterface getAdapterBaseInterface() {
        return adapterBaseInterface;
    }

    public NetworkSettings getSettings() {
        return settings;
    }
}
