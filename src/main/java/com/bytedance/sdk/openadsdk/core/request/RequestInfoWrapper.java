/*
 * Adapts a DownloadResponse to NetResponse the same way as RequestInfoAdapter but keeps the
 * response private. A null response yields empty headers, one-character default strings, failure
 * and code -1.
 */
package com.bytedance.sdk.openadsdk.core.request;

import com.bytedance.sdk.component.log.api.net.NetResponse;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class RequestInfoWrapper implements NetResponse {

    private DownloadResponse info;

    public RequestInfoWrapper(DownloadResponse info) {
        this.info = info;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map is returned on each call when there is no response, so a caller may
        // change it without affecting later calls.
        return this.info != null ? this.info.getHeaders() : new HashMap<String, String>();
    }

    @Override
    public String getMessage() {
        return this.info != null ? this.info.getMessage() : decrypt_string.decrypt(new int[]{53240});
    }

    @Override
    public String getBody() {
        return this.info != null ? this.info.getBody() : decrypt_string.decrypt(new int[]{30656});
    }

    @Override
    public boolean isSuccess() {
        return this.info != null ? this.info.isSuccess() : false;
    }

    @Override
    public int getCode() {
        return this.info != null ? this.info.getCode() : -1;
    }
}
