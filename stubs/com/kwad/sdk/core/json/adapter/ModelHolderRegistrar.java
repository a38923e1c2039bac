// Stand-in for the Kuaishou ad SDK class ModelHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ModelHolderRegistrar {
    public ModelHolderRegistrar() {
    }
    public static void registerHolders() {}
}
