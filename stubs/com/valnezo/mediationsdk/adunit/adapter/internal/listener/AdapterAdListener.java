// Stand-in for the mediation SDK's core AdapterAdListener (what a network adapter reports about a load).
package com.valnezo.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdListener {
    void onAdLoadSuccess();
}
