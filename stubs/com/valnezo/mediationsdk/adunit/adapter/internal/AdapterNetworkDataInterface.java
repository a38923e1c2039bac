// Stand-in for the mediation SDK's core AdapterNetworkDataInterface.
package com.valnezo.mediationsdk.adunit.adapter.internal;

public interface AdapterNetworkDataInterface {
}
