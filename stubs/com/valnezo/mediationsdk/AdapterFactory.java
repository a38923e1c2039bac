// Stand-in for the mediation SDK's core AdapterFactory: creates one plain ad adapter per network instance.
package com.valnezo.mediationsdk;

import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.model.NetworkSettings;

import java.util.UUID;

public class AdapterFactory {
    private static final AdapterFactory INSTANCE = new AdapterFactory();

    public static AdapterFactory getInstance() {
        return INSTANCE;
    }

    public BaseAdAdapter<?, ?> createAdapter(NetworkSettings providerSettings, IronSource.AD_UNIT adFormat, UUID adId) {
        return new BaseAdAdapter<>();
    }

    public AdapterBaseInterface getAdapter(NetworkSettings providerSettings, IronSource.AD_UNIT adFormat, UUID adId) {
        return createAdapter(providerSettings, adFormat, adId).getNetworkAdapter();
    }
}
