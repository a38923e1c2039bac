package app.device.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.common.decrypt_string;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import app.login.sdk.SdkManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login-server posts: header entries leave the body, error statuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientHelperTest {
    // the map keys HttpClientHelper moves into headers
    private static final String DEVICE = decrypt_string.decrypt(new int[]{45095, 84, 78, 64, 73});
    private static final String ACK = decrypt_string.decrypt(new int[]{54009, 141, 145, 144, 139, 157, 186, 145, 152, 151, 151, 156, 149, 176, 157});
    private static final String CHANNEL = decrypt_string.decrypt(new int[]{58959, 59, 38, 34, 42, 60, 59, 46, 34, 63});
    /**
     * The device value is sent under this header name, not its map key, while the channel goes out
     * under its own key.
     */
    private static final String DEVICE_HEADER = decrypt_string.decrypt(new int[]{11619, 34, 22, 23, 11, 12, 17, 10, 25, 2, 23, 10, 12, 13});
    /**
     * The body wraps the entries left after header extraction in an object under this key.
     */
    private static final String DATA = decrypt_string.decrypt(new int[]{18197, 103, 112, 100});

    private MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        SdkManager.getInstance().onAppCreate(RuntimeEnvironment.getApplication());
        SdkManager.getInstance().setAccountId("acc-1");
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Returns a fresh mutable map each time, because postJsonWithHeaders removes entries from the
     * map it is given.
     */
    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put(DEVICE, "dev-1");
        params.put(ACK, "ack-1");
        params.put(CHANNEL, "ch-1");
        params.put("level", "3");
        return params;
    }

    @Test
    public void jsonPostSendsHeaderEntriesAsHeadersAndTheRestAsBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        Map<String, String> params = params();

        String answer = HttpClientHelper.postJsonWithHeaders(server.url("/login").toString(), params);

        assertEquals("{\"code\":0}", answer);
        RecordedRequest request = server.takeRequest();
        assertEquals("dev-1", request.getHeader(DEVICE_HEADER));
        assertEquals("ch-1", request.getHeader(CHANNEL));
        JSONObject body = new JSONObject(request.getBody().readUtf8()).getJSONObject(DATA);
        assertEquals("3", body.getString("level"));
        // Entries sent as headers are left out of the body.
        assertFalse(body.has(DEVICE));
        // The call mutates the caller's map: the ack entry is gone afterwards.
        assertFalse(params.containsKey(ACK));
    }

    @Test
    public void jsonPostThrowsOnUnauthorized() {
        server.enqueue(new MockResponse().setResponseCode(401));
        try {
            HttpClientHelper.postJsonWithHeaders(server.url("/login").toString(), params());
            fail("expected IOException");
        } catch (IOException expected) {
            // A 401 throws IOException after exactly one request, with no retry.
            assertEquals(1, server.getRequestCount());
        }
    }

    @Test
    public void formPostReturnsBodyOrStatusText() throws Exception {
        server.enqueue(new MockResponse().setBody("fine"));
        server.enqueue(new MockResponse().setResponseCode(500));

        // The form post takes a sorted copy and returns the body text on success.
        assertEquals("fine", HttpClientHelper.postFormRequest(server.url("/form").toString(), new TreeMap<>(params())));
        String failed = HttpClientHelper.postFormRequest(server.url("/form").toString(), new TreeMap<>(params()));

        // Unlike the JSON post, a failing status comes back as text ending in the code instead of
        // being thrown.
        assertTrue(failed.endsWith("500"));
        // takeRequest yields the first, successful request. Its body is JSON with the same data
        // wrapping and no header entries.
        JSONObject body = new JSONObject(server.takeRequest().getBody().readUtf8()).getJSONObject(DATA);
        assertEquals("3", body.getString("level"));
        assertFalse(body.has(DEVICE));
    }
}
