// Stand-in for the Turing risk SDK's transport (posts the payload to the port on the turing.host setting).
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

    // An HTTP 200 answer is code 0 with its body; any other status is returned as the code.
    public Kiwifruit send(int command, byte[] data, int port, int backupPort, Object extra) {
        Request request = new Request.Builder()
                .url("http://" + System.getProperty("turing.host", "127.0.0.1") + ":" + port + "/")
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
