package com.bytedance.sdk.openadsdk.core.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCacheManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import testsupport.LooperWait;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // The JSON fetch's outcome: the parsed body, or the error code.
    private Object fetch(String url) {
        final AtomicReference<Object> out = new AtomicReference<>();
        ApiRequest.fetchJson(url, new ApiRequest.ErrorJsonCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                out.set(json);
            }

            @Override
            public void onError(int code, String message) {
                // The code is stored boxed, so tests compare it as an Integer against the expected
                // int.
                out.set(code);
            }
        });
        // The outcome arrives asynchronously, so wait until either the body or the code has been
        // stored.
        LooperWait.until(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void templateAndJsonAreFetchedWithGetsThatKeepPortPathAndQuery() throws Exception {
        // Responses are served in queue order: the first goes to the template request and the
        // second to the JSON fetch.
        server.enqueue(new MockResponse().setBody("{\"tpl\":1}"));
        server.enqueue(new MockResponse().setBody("{\"cfg\":2}"));
        DynamicInfo info = new DynamicInfo();
        info.setUrl(server.url("/tpl/page?v=3").toString());
        // The template id and version are the cache key looked up below as t1 and 3.
        info.setTemplateId("t1");
        info.setTemplateVersion("3");
        final AtomicReference<JSONObject> template = new AtomicReference<>();

        ApiRequest.requestFromModel(info, new ApiRequest.JsonResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                template.set(json);
            }

            @Override
            public void onFailure() {
            }
        });
        LooperWait.until(() -> template.get() != null);
        Object json = fetch(server.url("/cfg?id=7").toString());

        assertEquals(1, template.get().getInt("tpl"));
        // A fetched template is also put in the cache, not only passed to the callback.
        assertNotNull(TemplateCacheManager.getInstance().getTemplate("t1", "3"));
        assertEquals(2, ((JSONObject) json).getInt("cfg"));
        // Both requests must keep their query string. The template request is sent as a GET.
        RecordedRequest first = server.takeRequest();
        assertEquals("GET", first.getMethod());
        assertEquals("/tpl/page?v=3", first.getPath());
        assertEquals("/cfg?id=7", server.takeRequest().getPath());
    }

    @Test
    public void serverErrorGivesItsCodeAndAnUnsendableUrlGives601() {
        server.enqueue(new MockResponse().setResponseCode(503));

        assertEquals(503, fetch(server.url("/cfg").toString()));
        // Text that is not a URL never reaches the server and reports 601.
        assertEquals(601, fetch("no url here"));
    }

    @Test
    public void adLoadPostsTheSlotJsonItBuiltAndAnAnswerWithoutAdsIsAFailure() throws Exception {
        // The ad endpoint is taken from this property. It is cleared in finally so other tests are
        // not pointed at this server.
        System.setProperty("openadsdk.server", server.url("/ads").toString());
        // An empty JSON object holds no ads, so the load must report failure.
        server.enqueue(new MockResponse().setBody("{}"));
        AdInfo2 model = new AdInfo2();
        model.setJsonBody("{}");
        final AtomicReference<Boolean> success = new AtomicReference<>();
        try {
            ApiRequest.loadAd(model, new JSONObject().put("slot", "s1"), new LoadCallback() {
                @Override
                public void onResult(boolean ok, Object ads, boolean cached) {
                    success.set(ok);
                }
            }, null);
            LooperWait.until(() -> success.get() != null);
        } finally {
            System.clearProperty("openadsdk.server");
        }

        assertFalse(success.get());
        RecordedRequest request = server.takeRequest(20, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The POST body is the slot JSON passed to loadAd, field for field.
        assertEquals("s1", new JSONObject(request.getBody().readUtf8()).getString("slot"));
    }
}
