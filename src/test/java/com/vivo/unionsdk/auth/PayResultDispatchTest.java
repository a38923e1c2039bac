package com.vivo.unionsdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultDispatchTest {
    private final MockWebServer server = new MockWebServer();
    private final CallbackDispatcher dispatcher = CallbackDispatcher.getInstance();
    private final List<Integer> codes = new ArrayList<Integer>();
    private final VivoPayCallback callback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            codes.add(code);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Each pay result is reported to the union server: point it at a local one.
        QueueDispatcher answers = new QueueDispatcher();
        answers.setFailFast(new MockResponse().setBody("{}"));
        server.setDispatcher(answers);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("vivo.union.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("vivo.union.server");
        server.shutdown();
    }

    private static OrderResultInfo order(String cpOrder) {
        return new OrderResultInfo.Builder().cpOrderNumber(cpOrder).transNo("t-" + cpOrder).build();
    }

    @Test
    public void resultCodesReachTheOrdersCallbackOnce() {
        CallbackDispatcher.getPayCallbacks(dispatcher).put("a", callback);
        CallbackDispatcher.getPayCallbacks(dispatcher).put("b", callback);
        CallbackDispatcher.getPayCallbacks(dispatcher).put("c", callback);

        dispatcher.onPayResultWithCode(order("a"), "7", true);
        dispatcher.onPayResultWithCode(order("b"), "abc", true);
        dispatcher.onPayFailed(order("c"), true, true);
        dispatcher.onPayFinished(order("a"), true);

        assertEquals(3, codes.size());
        assertEquals(Integer.valueOf(7), codes.get(0));
        assertEquals(Integer.valueOf(-100), codes.get(1));
        assertEquals(Integer.valueOf(-1), codes.get(2));
        assertFalse(CallbackDispatcher.getPayCallbacks(dispatcher).containsKey("b"));
    }

    @Test
    public void aRealNameAnswerIsDeliveredOnce() {
        final List<String> answers = new ArrayList<String>();
        CallbackDispatcher.setRealNameInfoCallback(dispatcher, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                answers.add(isRealName + ":" + age);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                answers.add("failed");
            }
        });
        dispatcher.onRealNameInfoReceived(true, 18);
        dispatcher.onRealNameInfoReceived(false, -1);

        assertEquals(1, answers.size());
        assertEquals("true:18", answers.get(0));
    }
}
