package com.bytedance.sdk.openadsdk.core.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestBuilder;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.bridge.WebViewBridge;
import com.bytedance.sdk.openadsdk.core.jsbridge.ResponseHandler;
import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadManagerTest {

    @SuppressWarnings("unchecked")
    private JSONObject callProgressBridge(JSONObject params) throws Exception {
        BridgeRequest request = new RequestBuilder().setBridge(new WebViewBridge()).setSource(null).build();
        // Registration must happen before getMethod looks the method up by name.
        ResponseHandler.register(request);
        String name = decrypt_string.decrypt(new int[]{5849, 190, 188, 173, 157, 182, 174, 183, 181, 182, 184, 189, 138, 173, 184, 173, 172, 170});
        // The cast is unchecked; the method is taken to accept and return JSONObject.
        SyncBridgeMethod<JSONObject, JSONObject> method = (SyncBridgeMethod<JSONObject, JSONObject>) request.getMethod(name);
        return method.invoke(params, new CallContext());
    }

    /**
     * This is the params key under which the bridge call reads the download URL.
     */
    private static String urlKey() {
        return decrypt_string.decrypt(new int[]{1846, 87, 82, 105, 82, 89, 65, 88, 105, 90, 89, 87, 82, 105, 95, 82});
    }

    @Test
    public void pageReadsRecordedDownloadProgress() throws Exception {
        AdDownloadManager.ProgressStats.recordProgress("http://127.0.0.1/a.apk", 2, 25);

        JSONObject result = callProgressBridge(new JSONObject().put(urlKey(), "http://127.0.0.1/a.apk"));

        // The bridge hands back the stored object itself, as assertSame shows, and that object has
        // four fields.
        assertSame(AdDownloadManager.ProgressStats.getStats("http://127.0.0.1/a.apk"), result);
        assertEquals(4, result.length());
    }

    @Test
    public void laterProgressOverwritesTheSameEntry() {
        AdDownloadManager.ProgressStats.recordProgress("http://127.0.0.1/b.apk", 2, 10);
        JSONObject first = AdDownloadManager.ProgressStats.getStats("http://127.0.0.1/b.apk");
        // A second record for the same URL updates the existing object in place, so the earlier
        // reference now reads 5.
        AdDownloadManager.ProgressStats.recordProgress("http://127.0.0.1/b.apk", 5, 100);

        assertSame(first, AdDownloadManager.ProgressStats.getStats("http://127.0.0.1/b.apk"));
        assertEquals(5, first.optInt(decrypt_string.decrypt(new int[]{44590, 74, 65, 89, 64, 66, 65, 79, 74, 125, 90, 79, 90, 91, 93})));
    }

    @Test
    public void missingParamsAnswerWithAnErrorObject() throws Exception {
        // Null params and empty params both get a four-field answer instead of an exception.
        assertEquals(4, callProgressBridge(null).length());
        assertEquals(4, callProgressBridge(new JSONObject()).length());
    }
}
