// Stand-in for the Turing risk SDK's transport (posts the payload to the server the turing.host setting names).
package com.tencent.turingfd.sdk.ams.au;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Haw {
    public static final Haw INSTANCE = new Haw();

    private static final int NOT_SENT = -1;

    private final OkHttpClient client = new OkHttpClient();

    // A host set with its own port (host:port) takes every send; a bare host is reached on the port
    // the SDK names. An HTTP 200 answer is code 0 with its body; any other status is the code.
    public Kiwifruit send(int command, byte[] data, int port, int backupPort, Object extra) {
        String host = System.getProperty("turing.host", "127.0.0.1");
        Request request = new Request.Builder()
                .url("http://" + (host.contains(":") ? host : host + ":" + port) + "/")
                .post(RequestBody.create(null, data))
                .build();
        try (Response response = client.newCall(request).execute()) {
            int status = response.code();
            return new Kiwifruit(status == HttpURLConnection.HTTP_OK ? 0 : status, response.body().bytes(), 0, 0);
        } catch (IOException e) {
            return new Kiwifruit(NOT_SENT, null, 0, 0);
        }
    }
}
