// Stand-in for the Kuaishou ad SDK class IdcConfigData (members from its callers).
package com.kwad.sdk.core.network.idc.model;

public class IdcConfigData {
    public IdcConfigData() {
    }
}
