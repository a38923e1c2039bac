// Stand-in for the mediation SDK's core AdapterAdListener.
package com.valnezo.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdListener {
}
