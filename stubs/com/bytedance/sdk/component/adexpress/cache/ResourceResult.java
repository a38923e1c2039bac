// Stand-in for the Pangle SDK's ResourceResult.
package com.bytedance.sdk.component.adexpress.cache;

public class ResourceResult {
    private android.webkit.WebResourceResponse response;

    private int type;

    public int getType() {
        return type;
    }

    public void setResponse(android.webkit.WebResourceResponse response) {
        this.response = response;
    }

    public void setType(int type) {
        this.type = type;
    }
}
