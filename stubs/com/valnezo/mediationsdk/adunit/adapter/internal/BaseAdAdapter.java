// Stand-in for the mediation SDK's core BaseAdAdapter.
package com.valnezo.mediationsdk.adunit.adapter.internal;

public class BaseAdAdapter<NetworkAdapter, Listener> {
    private AdapterBaseInterface networkAdapter;

    public AdapterBaseInterface getNetworkAdapter() {
        return networkAdapter;
    }
}
