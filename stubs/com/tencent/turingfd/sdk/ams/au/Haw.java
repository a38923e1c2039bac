// Stand-in for the Turing risk SDK's transport (posts the payload to the port on the turing.host setting).
package com.tencent.turingfd.sdk.ams.au;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Haw {
    public static final Haw INSTANCE = new Haw();

    private static final int NOT_SENT = -1;

    // An HTTP 200 answer is code 0 with its body; any other status is returned as the code.
    public Kiwifruit send(int command, byte[] data, int port, int backupPort, Object extra) {
        try {
            URL url = new URL("http://" + System.getProperty("turing.host", "127.0.0.1") + ":" + port + "/");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = stream.read(buffer)) != -1) {
                            body.write(buffer, 0, n);
                        }
                    }
                }
                return new Kiwifruit(status == HttpURLConnection.HTTP_OK ? 0 : status, body.toByteArray(), 0, 0);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return new Kiwifruit(NOT_SENT, null, 0, 0);
        }
    }
}
