// Stand-in for the Kuaishou ad SDK class FeatureHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class FeatureHolderRegistrar {
    public FeatureHolderRegistrar() {
    }
    public static void registerHolders() {}
}
