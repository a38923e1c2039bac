// Stand-in for the Pangle ad SDK class vStatus (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class vStatus {
    public vStatus() {
    }
}
