// Stand-in for the Pangle SDK's ChainListener.
package com.bytedance.sdk.component.offline.callback;

public class ChainListener {
    public void onError(com.bytedance.sdk.component.request.RequestChain a0) {
    }

    public void onResponse(com.bytedance.sdk.component.request.RequestContext a0) {
    }
}
