// Stand-in for the Pangle SDK's request cache setting: an OkHttp cache control.
package com.bytedance.sdk.component.net.http;

import okhttp3.CacheControl;

public class RequestConfig {
    final CacheControl cacheControl;

    RequestConfig(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    public static class Builder {
        private final CacheControl.Builder builder = new CacheControl.Builder();

        public Builder noCache() {
            builder.noCache();
            return this;
        }

        public RequestConfig build() {
            return new RequestConfig(builder.build());
        }
    }
}
