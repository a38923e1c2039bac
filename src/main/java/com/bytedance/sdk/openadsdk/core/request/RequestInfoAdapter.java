/*
 * Adapts a DownloadResponse to the log component's NetResponse. When no response was given it
 * falls back to empty headers, a one-character default message and body, failure, and code -1.
 */
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.component.log.api.net.NetResponse;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class RequestInfoAdapter implements NetResponse {

    /**
     * Public and mutable, so it can be replaced after construction; every getter reads it again
     * and checks for null.
     */
    public DownloadResponse info;

    public RequestInfoAdapter(DownloadResponse downloadResponse) {
        info = downloadResponse;
    }

    @Override
    public Map<String, String> getHeaders() {
        return info != null ? info.getHeaders() : new HashMap<String, String>();
    }

    @Override
    public String getMessage() {
        return info != null ? info.getMessage() : decrypt_string.decrypt(new int[]{27974});
    }

    @Override
    public String getBody() {
        return info != null ? info.getBody() : decrypt_string.decrypt(new int[]{13426});
    }

    @Override
    public boolean isSuccess() {
        return info != null ? info.isSuccess() : false;
    }

    @Override
    public int getCode() {
        return info != null ? info.getCode() : -1;
    }
}
