// Stand-in for the Kuaishou ad SDK class ExtensionHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ExtensionHolderRegistrar {
    public ExtensionHolderRegistrar() {
    }
    public static void registerHolders() {}
}
