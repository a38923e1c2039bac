// Stand-in for the Pangle image loader's network request.
package com.bytedance.sdk.component.ci.http;

import com.bytedance.sdk.component.imageloader.ImageTransformer;

public class HttpRequest {
    private final String url;
    private final boolean skipMemory;
    private final boolean fetchHeaders;
    private final ImageTransformer transformer;

    public HttpRequest(String url, boolean skipMemory, boolean fetchHeaders, ImageTransformer transformer) {
        this.url = url;
        this.skipMemory = skipMemory;
        this.fetchHeaders = fetchHeaders;
        this.transformer = transformer;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSkipMemory() {
        return skipMemory;
    }

    public boolean shouldFetchHeaders() {
        return fetchHeaders;
    }

    public ImageTransformer getTransformer() {
        return transformer;
    }
}
