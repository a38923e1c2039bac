package com.tencent.turingfd.sdk.ams.au;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TuringReportTest {

    @Test
    public void afterInitTwoReportsReachTheServerAndItsAnswersAreHandled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The 200 body is a Betelnut written through Draco, which the client reads back as the
        // token and its expiry.
        Betelnut answer = new Betelnut();
        answer.token = "token-1";
        answer.expireSeconds = 600;
        Draco draco = new Draco(32);
        answer.writeTo(draco);
        byte[] okBody = draco.toByteArray();
        // The first report is answered 200 with a token, the second 500.
        List<String> received = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port; the port it chose is read back when turing.host
        // is set.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            // ISO-8859-1 maps every byte to one char, so the plain report text can be found with
            // contains even if the rest of the body is binary.
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            if (received.size() == 1) {
                exchange.sendResponseHeaders(200, okBody.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(okBody);
                }
            } else {
                // A length of -1 sends the 500 with no body.
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        // The old value is kept so the finally block can restore it for later tests.
        String host = System.getProperty("turing.host");
        System.setProperty("turing.host", "127.0.0.1:" + server.getAddress().getPort());
        try {
            Damson config = new Damson();
            config.context = context;
            SdkInit.init(config);

            // Each report is awaited before the next is sent, so the handler's count gives the 200
            // to the first report and the 500 to the second.
            Bergamot first = new Bennet.ReportTask(Map.of(1, "first-report"), true).submit().get(20, TimeUnit.SECONDS);
            Bergamot second = new Bennet.ReportTask(Map.of(1, "second-report"), true).submit().get(20, TimeUnit.SECONDS);

            assertEquals(2, received.size());
            assertTrue(received.get(0).contains("first-report"));
            assertTrue(received.get(1).contains("second-report"));
            assertEquals(0, first.code);
            assertEquals("token-1", first.token);
            // An expiry of 600 s comes back as 600 * 1000 = 600000 ms.
            assertEquals(600_000L, first.expireMillis);
            assertEquals(500, second.code);
            // The failed report keeps the token the first one brought.
            assertEquals("token-1", Bennet.loadConfig(context).token);
        } finally {
            if (host == null) {
                System.clearProperty("turing.host");
            } else {
                System.setProperty("turing.host", host);
            }
            server.stop(0);
        }
    }
}
