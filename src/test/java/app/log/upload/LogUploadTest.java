package app.log.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.iweisesz.android.volley.RequestQueue;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import app.net.http.ErrorInfo;
import app.net.http.ResponseBase;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.LooperWait;

/** Log upload: queued log requests go out one at a time, and the single-shot upload task. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploadTest {
    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        // Loopback only; port 0 picks a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Polls until the list holds at least size items.
     */
    private static void waitFor(List<?> list, int size) {
        LooperWait.until(() -> list.size() >= size);
    }

    @Test
    public void queueSendsInOrderAndReportsWhenDrained() throws Exception {
        server.enqueue(new MockResponse().setBody("first"));
        // The second request gets a 500, so the error listener must fire and the queue must still
        // drain.
        server.enqueue(new MockResponse().setResponseCode(500));
        final List<Object> events = new ArrayList<>();
        LogRequestQueue queue = new LogRequestQueue(new RequestQueue());
        queue.setCallback(msg -> {
            events.add("drained:" + msg.what);
            return true;
        });
        ResponseBase.ResponseListener<String> ok = response -> events.add("ok:" + response);
        ResponseBase.ErrorListener failed = error -> events.add("error");

        queue.enqueue(new LogRequest(1, server.url("/log/1").toString(), "{\"n\":1}", ok, failed));
        queue.enqueue(new LogRequest(1, server.url("/log/2").toString(), "{\"n\":2}", ok, failed));
        // Three events: one per request plus the drain callback.
        waitFor(events, 3);

        // This order shows one request at a time: the error follows the first answer, and the
        // drain message, what == 1, comes last.
        assertEquals("[ok:first, error, drained:1]", events.toString());
        // takeRequest returns requests in arrival order, so the first taken was sent first.
        assertEquals("/log/1", server.takeRequest().getPath());
        assertEquals("{\"n\":2}", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void uploadTaskPostsSignedInfoAndReturnsAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        UploadTask task = new UploadTask(null);

        // Called directly, so it runs on the test thread and returns the answer synchronously.
        String answer = task.doInBackground(server.url("/upload").toString(), "info-1", "scope", "7", "nonce", "sig");

        assertEquals("{\"code\":0}", answer);
        JSONObject sent = new JSONObject(server.takeRequest().getBody().readUtf8());
        // Six arguments but five JSON fields: the URL is not part of the body.
        assertEquals(5, sent.length());
        assertTrue(sent.toString().contains("info-1"));
        assertTrue(sent.toString().contains("sig"));
    }

    @Test
    public void uploadTaskGivesNullForErrorStatusOrMissingInfo() {
        server.enqueue(new MockResponse().setResponseCode(500));
        UploadTask task = new UploadTask(null);

        // A non-2xx status gives null.
        assertNull(task.doInBackground(server.url("/upload").toString(), "info", "s", "1", "n", "x"));
        // An empty info gives null as well.
        assertNull(task.doInBackground(server.url("/upload").toString(), "", "s", "1", "n", "x"));
    }
}
