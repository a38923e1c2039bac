// Stand-in for the Pangle SDK's HTTP client: hands calls to an OkHttp client.
package com.bytedance.sdk.component.net.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {
    final OkHttpClient client;

    public HttpClient() {
        this(new OkHttpClient());
    }

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Call newCall(HttpRequest request) {
        return new Call(client.newCall(request.request));
    }

    public Call newCall(Request2 request) {
        return new Call(client.newCall(request.request));
    }

    public Builder newBuilder() {
        return new Builder(client.newBuilder());
    }

    public static class Builder {
        private final OkHttpClient.Builder builder;

        public Builder() {
            this(new OkHttpClient.Builder());
        }

        // The name only labels the client.
        public Builder(String name) {
            this();
        }

        Builder(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        // The monitor, interceptors, extras and tags only label the client.
        public Builder monitor(com.bytedance.sdk.component.config.Monitor monitor) {
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            return this;
        }

        public Builder extras(android.os.Bundle extras) {
            return this;
        }

        public Builder tags(java.util.Set<?> tags) {
            return this;
        }

        public HttpClient build() {
            return new HttpClient(builder.build());
        }
    }
}
