// Stand-in for the mediation SDK's core fullscreen smash base (one network instance of a fullscreen ad unit).
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

public class AdInstance3<Listener> extends AdSmash<Listener> {
    protected final AdRequest adRequest;
    protected final AdSessionInfo sessionInfo;
    protected final BaseAdAdapter<?, AdapterAdInteractionListener> adapter;
    protected final AdapterConfig adapterConfig;
    protected final AdItem item;
    protected final Listener listener;

    public AdInstance3(AdRequest adRequest, AdSessionInfo sessionInfo, BaseAdAdapter<?, AdapterAdInteractionListener> adapter,
                       AdapterConfig adapterConfig, AdItem item, Listener listener) {
        this.adRequest = adRequest;
        this.sessionInfo = sessionInfo;
        this.adapter = adapter;
        this.adapterConfig = adapterConfig;
        this.item = item;
        this.listener = listener;
    }

}
