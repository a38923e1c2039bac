// Stand-in for the Kuaishou ad SDK class ServiceHolderRegistrar (members from its callers).
package com.kwad.sdk.core.json.adapter;

public class ServiceHolderRegistrar {
    public ServiceHolderRegistrar() {
    }
    public static void registerHolders() {}
}
