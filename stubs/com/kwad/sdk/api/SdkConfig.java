// Stand-in for the Kuaishou ad SDK's init configuration.
package com.kwad.sdk.api;

public class SdkConfig {
    public String appId;
    public String appName;
}
