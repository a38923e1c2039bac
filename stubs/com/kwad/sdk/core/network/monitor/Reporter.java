// Stand-in for the Kuaishou ad SDK class Reporter (members from its callers).
package com.kwad.sdk.core.network.monitor;

public interface Reporter {
    default com.kwad.sdk.core.network.monitor.Reporter onChannel(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onConnected() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onErrorMsg(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onErrorType(int p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onExtra(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onHost(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onHttpCode(int p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onRead() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onRequestSent() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onResponse() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onResult(int p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onStatus(int p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onTotalCost() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onUrl(java.lang.String p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onWaitCost() { return null; }
    default void report() {}
    default com.kwad.sdk.core.network.monitor.Reporter setFirstByte(long p0) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter start() { return null; }
}
