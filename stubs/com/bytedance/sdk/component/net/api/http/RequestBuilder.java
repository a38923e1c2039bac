// Stand-in for the Pangle event log's HTTP request builder: a POST sent with OkHttp.
package com.bytedance.sdk.component.net.api.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Request.Builder builder = new Request.Builder();

    public void url(String url) {
        builder.url(url);
    }

    public void header(String name, String value) {
        if (name != null && value != null) {
            builder.header(name, value);
        }
    }

    public void body(String contentType, byte[] body) {
        builder.post(RequestBody.create(contentType == null ? null : MediaType.parse(contentType), body));
    }

    public void body(String json) {
        body("application/json; charset=utf-8", json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public HttpResponse execute() throws IOException {
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            return toResponse(response);
        }
    }

    public HttpCall enqueue(final HttpCallback callback) {
        final Call call = CLIENT.newCall(builder.build());
        final HttpCall httpCall = new HttpCall(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(httpCall, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                try (Response r = response) {
                    callback.onResponse(httpCall, toResponse(r));
                }
            }
        });
        return httpCall;
    }

    private static HttpResponse toResponse(Response response) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.header(name));
        }
        String body = response.body() == null ? null : response.body().string();
        return new HttpResponse(response.code(), response.message(), headers, body);
    }
}
