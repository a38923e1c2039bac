// Stand-in for the Pangle ad SDK class EndCardParam (members from its callers).
package com.bytedance.sdk.openadsdk.core.endcard.module.param;

public class EndCardParam {
    public EndCardParam() {
    }
    public void setListener(com.bytedance.sdk.openadsdk.core.endcard.module.param.EndCardParam listener) { this.vListener = listener; }
    private com.bytedance.sdk.openadsdk.core.endcard.module.param.EndCardParam vListener;
}
