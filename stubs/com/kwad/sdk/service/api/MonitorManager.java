// Stand-in for the Kuaishou ad SDK class MonitorManager (members from its callers).
package com.kwad.sdk.service.api;

public interface MonitorManager {
    default double getSampleRate() { return 0d; }
}
