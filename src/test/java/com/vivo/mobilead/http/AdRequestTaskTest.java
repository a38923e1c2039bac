package com.vivo.mobilead.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.HttpInterface;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.text.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Ad fetch through AdRequestTask: the request it builds and how the response is read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdRequestTaskTest {
    // response keys, as AdListParser reads them
    private static final String CODE = decrypt_string.decrypt(new int[]{37044, 215, 219, 208, 209});
    private static final String MSG = decrypt_string.decrypt(new int[]{16102, 139, 131, 149, 149, 135, 129, 131});
    private static final String LIST = decrypt_string.decrypt(new int[]{58351, 139, 142, 155, 142});
    // request keys, as AdRequestTask writes them
    private static final String PID = decrypt_string.decrypt(new int[]{28779, 27, 4, 24, 2, 31, 2, 4, 5, 34, 15});
    private static final String OFFSET = decrypt_string.decrypt(new int[]{51882, 200, 195, 206, 236, 198, 197, 197, 216});
    private static final String REQ_ID = decrypt_string.decrypt(new int[]{42988, 159, 131, 153, 158, 143, 137, 173, 156, 156, 137, 130, 136});

    private MockWebServer server;
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The ad URL is a static field shared by every test, so it is saved here and pointed at
        // the mock server.
        savedUrl = HttpInterface.URL_INTERFACE_FOR_URL_LOAD;
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = server.url("/adx/ads").toString();
        // The manager is initialised before any task runs, because AdRequestTask is only exercised
        // after init.
        VivoAdManager.getInstance().init((Application) RuntimeEnvironment.getApplication(),
                new VAdConfig.Builder().setMediaId("media-1").build(), null);
    }

    @After
    public void tearDown() throws Exception {
        // The static URL is restored before the server stops, so no later test posts to a dead
        // server.
        HttpInterface.URL_INTERFACE_FOR_URL_LOAD = savedUrl;
        server.shutdown();
    }

    /**
     * A run fills only one side. ads stays null on failure and code stays 0 on success, and the
     * asserts rely on that.
     */
    private static class Result implements AdLoadListener {
        List<AdModel> ads;
        int code;
        String msg;

        @Override
        public void onAdLoaded(List<AdModel> ads) {
            this.ads = ads;
        }

        @Override
        public void onAdFailed(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    /**
     * call() runs on the test thread, so the listener has already been told when run returns. An
     * offset of -1 means the request carries no offset key.
     */
    private Result run(int offset) throws Exception {
        Result result = new Result();
        new AdRequestTask("pos-1", "req-1", 3, 0, 0, 0, 0, "pos-1", null, null, result, 1, offset,
                null, null, 0, 0).call();
        return result;
    }

    @Test
    public void postsTheAdRequestAndParsesTheAdList() throws Exception {
        JSONObject body = new JSONObject().put(CODE, 1).put(MSG, "ok")
                .put(LIST, new JSONArray().put(new JSONObject().put("adId", "a1")).put(new JSONObject().put("adId", "a2")));
        server.enqueue(new MockResponse().setBody(body.toString()));

        Result result = run(-1);

        assertEquals(2, result.ads.size());
        assertEquals("a2", result.ads.get(1).getAdId());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The POST body is form-encoded, so it is parsed as the query of a dummy URL to read
        // single keys.
        Uri form = Uri.parse("http://x/?" + request.getBody().readUtf8());
        assertEquals("pos-1", form.getQueryParameter(PID));
        assertEquals("req-1", form.getQueryParameter(REQ_ID));
        // offset -1 leaves the key out
        assertNull(form.getQueryParameter(OFFSET));
    }

    @Test
    public void sendsAnOffsetOfZero() throws Exception {
        // Code 1 with an empty list is a success that delivers an empty list, not a failure.
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 1).put(LIST, new JSONArray()).toString()));

        Result result = run(0);

        assertTrue(result.ads.isEmpty());
        Uri form = Uri.parse("http://x/?" + server.takeRequest().getBody().readUtf8());
        // Zero is sent as a value; only -1 drops the key.
        assertEquals("0", form.getQueryParameter(OFFSET));
    }

    @Test
    public void serverErrorCodeIsReportedByTheParser() throws Exception {
        try {
            // The parser is called directly to see its own error. The server code comes back
            // through StringTable.decodeIntFour, and the server message is kept unchanged.
            new com.vivo.mobilead.response.AdListParser(3, 1).parse(new JSONObject().put(CODE, 3).put(MSG, "no fill"));
            fail();
        } catch (RequestException e) {
            assertEquals(StringTable.decodeIntFour(3), e.getErrorCode());
            assertEquals("no fill", e.getErrorMsg());
        }
    }

    @Test
    public void codeOneWithoutListFailsInTheParser() throws Exception {
        try {
            // A success code with no list is still an error, with a code distinct from a server
            // error.
            new com.vivo.mobilead.response.AdListParser(3, 1).parse(new JSONObject().put(CODE, 1));
            fail();
        } catch (RequestException e) {
            assertEquals(402121, e.getErrorCode());
        }
    }

    @Test
    public void malformedJsonFailsInTheRequest() throws Exception {
        // Invalid JSON fails in JsonRequest.parse itself, with 402120, before the list parser
        // could give 402121.
        JsonRequest request = new JsonRequest(2, "http://127.0.0.1/", null, null, new com.vivo.mobilead.response.AdListParser(3, 1));
        try {
            request.parse(new RawResponse(new java.io.ByteArrayInputStream("{not json".getBytes("UTF-8")), new java.util.HashMap<>()));
            fail();
        } catch (RequestException e) {
            assertEquals(402120, e.getErrorCode());
        }
    }

    @Test
    public void parserFailureReachesTheListenerAsRequestFailure() throws Exception {
        server.enqueue(new MockResponse().setBody(new JSONObject().put(CODE, 3).put(MSG, "no fill").toString()));

        Result result = run(-1);

        // the executor reports every failure under one code
        assertNull(result.ads);
        assertEquals(40216, result.code);
    }

    @Test
    public void httpErrorFails() throws Exception {
        // An HTTP 500 with no body reaches the listener under the same code as a parser failure.
        server.enqueue(new MockResponse().setResponseCode(500));

        Result result = run(-1);

        assertEquals(40216, result.code);
        assertNull(result.ads);
    }
}
