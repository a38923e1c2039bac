// Stand-in for the Pangle ad SDK class ResourceFactory (members from its callers).
package com.bytedance.sdk.openadsdk.res;

public class ResourceFactory {
    public ResourceFactory() {
    }
}
