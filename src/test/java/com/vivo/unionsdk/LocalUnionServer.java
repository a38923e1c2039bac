package com.vivo.unionsdk;

import java.net.InetAddress;

import org.junit.rules.ExternalResource;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

/** Points the `vivo.union.server` setting at a local server that answers every report with `{}`. */
public class LocalUnionServer extends ExternalResource {

    private final MockWebServer server = new MockWebServer();

    /** The local server, for reading the requests it was sent. */
    public MockWebServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        // Fail-fast with a canned body answers every request with {}, so no test has to enqueue
        // responses.
        QueueDispatcher answers = new QueueDispatcher();
        answers.setFailFast(new MockResponse().setBody("{}"));
        server.setDispatcher(answers);
        // Port 0 picks a free port. The property can only be set after start, once getPort is
        // known.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("vivo.union.server", "http://127.0.0.1:" + server.getPort());
    }

    @Override
    protected void after() {
        // Cleared before shutdown so later tests do not read an address that no longer answers.
        System.clearProperty("vivo.union.server");
        try {
            server.shutdown();
        } catch (Exception ignored) {
            // Already stopped.
        }
    }
}
