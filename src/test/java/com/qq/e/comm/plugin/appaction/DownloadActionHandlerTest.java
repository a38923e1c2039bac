package com.qq.e.comm.plugin.appaction;

import static org.junit.Assert.assertEquals;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.CallbackResponse;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.JsonCall;
import com.qq.e.comm.plugin.deeplink.Result2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadActionHandlerTest {

    private final List<ActionEvent> events = new ArrayList<>();

    /**
     * A bridge that only records dispatched events; every other call does nothing, so the
     * handler's answers are read from events.
     */
    private final JsBridge bridge = new JsBridge() {
        @Override
        public JsBridge addHandler(ActionBase handler) {
            return this;
        }

        @Override
        public JsBridge addProcessor(String scheme, BaseActionHandler processor) {
            return this;
        }

        @Override
        public void evaluateJsonCall(JsonCall jsonCall) {
        }

        @Override
        public void evaluateRequest(CallbackResponse response) {
        }

        @Override
        public Result2<String> handleMessage(String message) {
            return null;
        }

        @Override
        public void handleUrl(String url) {
        }

        @Override
        public void dispatch(ActionEvent event) {
            events.add(event);
        }
    };

    private static DownloadActionHandler newHandler() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // The ad has no JSON, so it carries neither show permission nor a package name.
        return new DownloadActionHandler(new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT));
    }

    @Test
    public void adWithoutShowPermissionStartsTheDownloadWithoutConfirm() throws Exception {
        DownloadActionHandler handler = newHandler();

        // With no show permission no confirm step runs, and the answer is dispatched before this
        // call returns.
        handler.confirmAndDownload(RuntimeEnvironment.getApplication(), bridge, new JSONObject(), "cb1");

        // The download starts at once; with no package name it answers code 10.
        assertEquals(1, events.size());
        assertEquals("cb1", events.get(0).request.getCallbackId());
        // The result holds one key, and the code is its value.
        JSONObject result = (JSONObject) events.get(0).data;
        assertEquals(10, result.getInt(result.keys().next()));
    }

    @Test
    public void openAppWithoutLinkOrInstalledPackageFails() {
        DownloadActionHandler handler = newHandler();

        // openApp gives 12 with no link and no installed package; getStatusCode gives 10 with no
        // package name.
        assertEquals(12, handler.openApp(RuntimeEnvironment.getApplication(), new JSONObject()));
        assertEquals(10, handler.getStatusCode(new JSONObject()));
    }
}
