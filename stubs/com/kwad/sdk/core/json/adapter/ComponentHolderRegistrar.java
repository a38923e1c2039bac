// Stand-in for the Kuaishou ad SDK class ComponentHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ComponentHolderRegistrar {
    public ComponentHolderRegistrar() {
    }
    public static void registerHolders() {}
}
