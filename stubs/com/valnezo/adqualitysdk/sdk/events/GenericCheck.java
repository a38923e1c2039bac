// Stand-in for the ad quality SDK's generic ad network check.
package com.valnezo.adqualitysdk.sdk.events;

public final class GenericCheck extends AdCallback {
}
