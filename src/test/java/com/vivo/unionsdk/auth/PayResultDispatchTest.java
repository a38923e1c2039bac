package com.vivo.unionsdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.vivo.unionsdk.LocalUnionServer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultDispatchTest {
    private final CallbackDispatcher dispatcher = CallbackDispatcher.getInstance();
    private final List<Integer> codes = new ArrayList<Integer>();
    private final VivoPayCallback callback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            codes.add(code);
        }
    };

    // Each pay result is reported to the union server: point it at a local one.
    @Rule
    public final LocalUnionServer unionServer = new LocalUnionServer();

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

    @Test
    public void realNameStateUpdatesHaveAClientToGoTo() {
        dispatcher.updateRealNameState(1, true);
        dispatcher.dispatchStatus(true, true, 1);
    }
}
