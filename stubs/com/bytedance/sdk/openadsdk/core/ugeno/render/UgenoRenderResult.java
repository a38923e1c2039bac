// Stand-in for the Pangle ad SDK class UgenoRenderResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoRenderResult {
    public UgenoRenderResult() {
    }
}
