// Stand-in for the Kuaishou ad SDK class AppPackageReporter (members from its callers).
package com.kwad.sdk.service.api;

public interface AppPackageReporter {
    default void report(org.json.JSONObject json, int code) {}
}
