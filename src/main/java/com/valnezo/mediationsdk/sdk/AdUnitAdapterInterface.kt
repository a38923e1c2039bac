/*
 * Joins the memory-release and network-init callback contracts into one interface for ad unit
 * adapters.
 */
package com.valnezo.mediationsdk.sdk

import com.valnezo.mediationsdk.INetworkInitCallbackListener

internal interface AdUnitAdapterInterface : ReleaseMemoryAdapterInterface, INetworkInitCallbackListener
