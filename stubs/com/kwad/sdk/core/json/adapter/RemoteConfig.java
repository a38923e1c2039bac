// Stand-in for the Kuaishou ad SDK class RemoteConfig (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class RemoteConfig {
    public RemoteConfig() {
    }
}
