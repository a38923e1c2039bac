// Stand-in for the Kuaishou ad SDK class Reporter (members from its callers).
package com.kwad.sdk.core.network.monitor;

public interface Reporter {
    default com.kwad.sdk.core.network.monitor.Reporter onChannel(java.lang.String channel) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onConnected() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onErrorMsg(java.lang.String msg) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onErrorType(int errorType) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onExtra(java.lang.String extra) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onHost(java.lang.String host) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onHttpCode(int httpCode) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onRead() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onRequestSent() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onResponse() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onResult(int result) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onStatus(int status) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onTotalCost() { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onUrl(java.lang.String url) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter onWaitCost() { return null; }
    default void report() {}
    default com.kwad.sdk.core.network.monitor.Reporter setFirstByte(long waitTime) { return null; }
    default com.kwad.sdk.core.network.monitor.Reporter start() { return null; }
}
