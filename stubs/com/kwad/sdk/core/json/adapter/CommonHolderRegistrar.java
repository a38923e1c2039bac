// Stand-in for the Kuaishou ad SDK class CommonHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class CommonHolderRegistrar {
    public CommonHolderRegistrar() {
    }
    public static void registerHolders() {}
}
