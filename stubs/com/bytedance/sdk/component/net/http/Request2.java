// Stand-in for the Pangle SDK's HTTP request of the download helpers: one OkHttp request.
package com.bytedance.sdk.component.net.http;

import okhttp3.Request;

public class Request2 {
    final Request request;

    Request2(Request request) {
        this.request = request;
    }

    public HttpUrl url() {
        return new HttpUrl(request.url());
    }

    public String getUrl() {
        return request.url().toString();
    }

    public static class RequestBuilder {
        private final Request.Builder builder = new Request.Builder();

        public RequestBuilder url(String url) {
            builder.url(url);
            return this;
        }

        public RequestBuilder url(HttpUrl url) {
            builder.url(url.url);
            return this;
        }

        public RequestBuilder addHeader(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public RequestBuilder header(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public RequestBuilder tag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public RequestBuilder setConfig(RequestConfig config) {
            builder.cacheControl(config.cacheControl);
            return this;
        }

        public RequestBuilder get() {
            builder.get();
            return this;
        }

        public RequestBuilder post(RequestBody2 body) {
            builder.post(body.body);
            return this;
        }

        public Request2 build() {
            return new Request2(builder.build());
        }
    }
    public String method() { return request.method(); }
}
