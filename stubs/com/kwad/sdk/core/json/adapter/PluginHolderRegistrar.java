// Stand-in for the Kuaishou ad SDK class PluginHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class PluginHolderRegistrar {
    public PluginHolderRegistrar() {
    }
    public static void registerHolders() {}
}
