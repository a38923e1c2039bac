// Stand-in for the Kuaishou ad SDK class MonitorManager (members from its callers).
// @gen
package com.kwad.sdk.service.api;

public interface MonitorManager {
    default java.lang.Object getSampleRate() { return null; }
}
