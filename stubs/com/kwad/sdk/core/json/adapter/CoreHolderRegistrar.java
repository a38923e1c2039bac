// Stand-in for the Kuaishou ad SDK class CoreHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class CoreHolderRegistrar {
    public CoreHolderRegistrar() {
    }
    public static void registerHolders() {}
}
