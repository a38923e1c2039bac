// Stand-in for the Pangle ad SDK class it (members from its callers): an HTTP request sent with OkHttp.
package com.bytedance.sdk.component.lb.f;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class it {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected String url;
    protected String body;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public it() {
    }
    public void u(String url) { this.url = url; }
    public void f(String name, String value) { if (name != null && value != null) headers.put(name, value); }
    public void it(Map<String, String> values) { if (values != null) headers.putAll(values); }

    protected Request build() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        if (body != null) builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        return builder.build();
    }

    public void u(final com.bytedance.sdk.component.lb.u.u callback) {
        final Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            if (callback != null) callback.u(this, new IOException(e.getMessage(), e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.u(it.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? null : response.body().string();
                if (callback != null) callback.u(it.this, new com.bytedance.sdk.component.net.f_2(response.isSuccessful(), text));
            }
        });
    }
}
