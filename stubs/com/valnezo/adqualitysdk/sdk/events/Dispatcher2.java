// Stand-in for the ad quality SDK's reflective methods cache.
package com.valnezo.adqualitysdk.sdk.events;

public final class Dispatcher2 {
}
