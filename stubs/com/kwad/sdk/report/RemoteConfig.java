// Stand-in for the Kuaishou ad SDK class RemoteConfig (members from its callers).
package com.kwad.sdk.report;

public class RemoteConfig extends com.kwad.sdk.core.response.base.ParsableModel {
    public RemoteConfig() {
    }
}
