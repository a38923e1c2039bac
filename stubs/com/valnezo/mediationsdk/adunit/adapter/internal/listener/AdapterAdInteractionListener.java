// Stand-in for the mediation SDK's core listener of a fullscreen adapter's ad interactions.
package com.valnezo.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener extends AdapterAdListener {
    void onAdOpened();

    void onAdShowSuccess();

    void onAdClosed();
}
