// Stand-in for the Pangle SDK's URL: an OkHttp URL, built from the parts the net component hands it.
package com.bytedance.sdk.component.net.http;

public class HttpUrl {
    final okhttp3.HttpUrl url;

    HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
    }

    public java.net.URL toUrl() {
        return url.url();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static class Builder {
        private final okhttp3.HttpUrl.Builder builder = new okhttp3.HttpUrl.Builder();

        public Builder scheme(String scheme) {
            builder.scheme(scheme);
            return this;
        }

        public Builder host(String host) {
            builder.host(host);
            return this;
        }

        // -1, a URL without a port, keeps the scheme's default port.
        public Builder port(int port) {
            if (port != -1) {
                builder.port(port);
            }
            return this;
        }

        // The component hands the path on without its leading slash.
        public Builder encodedPath(String path) {
            builder.encodedPath(path.startsWith("/") ? path : "/" + path);
            return this;
        }

        // The component hands names and values on already encoded.
        public Builder addQueryParameter(String name, String value) {
            builder.addEncodedQueryParameter(name, value);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
