// Stand-in for the Kuaishou ad SDK class VersionInfo (members from its callers).
package com.kwad.sdk.usage.config;

public class VersionInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public VersionInfo() {
    }
}
