// Stand-in for one of the ad quality SDK's per-network checks; its network's SDK is not in this build, so the check finds it absent.
package com.valnezo.adqualitysdk.sdk.events;

public final class SecondAdapterCheck extends AdCallback {
}
