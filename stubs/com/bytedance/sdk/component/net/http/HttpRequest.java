// Stand-in for the Pangle SDK's HTTP request: one OkHttp request.
package com.bytedance.sdk.component.net.http;

import okhttp3.Request;

public class HttpRequest {
    final Request request;

    HttpRequest(Request request) {
        this.request = request;
    }

    public String getUrl() {
        return request.url().toString();
    }

    public String getMethod() {
        return request.method();
    }

    public String header(String name) {
        return request.header(name);
    }

    public static class RequestBuilder {
        private final Request.Builder builder = new Request.Builder();

        public RequestBuilder url(String url) {
            builder.url(url);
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

        public RequestBuilder get() {
            builder.get();
            return this;
        }

        public RequestBuilder head() {
            builder.head();
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(builder.build());
        }
    }
}
