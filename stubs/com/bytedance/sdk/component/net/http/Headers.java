// Stand-in for the Pangle SDK's HTTP header list: OkHttp headers.
package com.bytedance.sdk.component.net.http;

public class Headers {
    private final okhttp3.Headers headers;

    Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public String nameAt(int index) {
        return headers.name(index);
    }

    public String valueAt(int index) {
        return headers.value(index);
    }

    public String name(int index) {
        return headers.name(index);
    }

    public String value(int index) {
        return headers.value(index);
    }

    public String get(String name) {
        return headers.get(name);
    }
}
