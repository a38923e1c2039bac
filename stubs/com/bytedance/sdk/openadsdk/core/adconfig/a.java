// Stand-in for the Pangle ad SDK's web script cache setting (the script's URL).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class a {
    public a() {
    }
    public String u() { return null; }
}
