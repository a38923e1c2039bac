// Stand-in for the Pangle SDK's ResourceResult.
package com.bytedance.sdk.component.adexpress.cache;

public class ResourceResult {
    private android.webkit.WebResourceResponse response;

    private int type;

    public int getType() {
        return type;
    }

    public void setResponse(android.webkit.WebResourceResponse a0) {
        this.response = a0;
    }

    public void setType(int a0) {
        this.type = a0;
    }
}
