package com.vivo.unionsdk.client.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.unionsdk.LocalUnionServer;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.LooperWait;

/**
 * The game's calls, in the game's order, through the SDK's client registry and callback dispatcher.
 * One method: the SDK's registry and dispatcher are process-wide and start only once.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (another instrumentation config): the process-wide registry queues calls until its
// init (at most 100, then drops them), and each earlier test that boots the app queues one more.
@Config(application = Application.class, instrumentedPackages = "com.vivo.unionsdk")
public class UnionLoginFlowTest {

    // The SDK reports the game's calls (the pay result among them) to the union server: point it at a local one.
    @Rule
    public final LocalUnionServer unionServer = new LocalUnionServer();

    @Test
    public void gameCallsAreQueuedUntilTheClientIsReadyThenAnswered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Single-element arrays let the anonymous callbacks hand results back to the test, which
        // waits on them.
        final Object[] openId = new Object[1];
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String id, String authToken) {
                openId[0] = id;
            }

            @Override
            public void onVivoAccountLogout(int requestCode) {
            }

            @Override
            public void onVivoAccountLoginCancel() {
                openId[0] = "cancel";
            }
        });
        // Login is called before the registry's init, so it is queued; even after the looper
        // drains, nothing reaches the callback.
        VivoUnionSDK.onPrivacyAgreed(activity);
        VivoUnionSDK.login(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(openId[0]);

        VivoConfigInfo config = new VivoConfigInfo();
        config.setAppType(1);
        // Init replays the queued login, and the account callback then fires with an id.
        ClientRegistry.getInstance().init(activity.getApplicationContext(), "105000001", config);
        LooperWait.until(() -> openId[0] != null);
        // The game gets the user id of the account the login registered with the plugin cache.
        assertEquals(PluginCache.getInstance().getPluginByPackage(activity.getPackageName()).getUserId(), openId[0]);

        // Without the vivo account app, the real-name query fails and payment stays unpaid.
        final Object[] realName = new Object[1];
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                realName[0] = "verified";
            }

            @Override
            public void onGetRealNameInfoFailed() {
                realName[0] = "failed";
            }
        });
        LooperWait.until(() -> realName[0] != null);
        assertEquals("failed", realName[0]);

        final Object[] payCode = new Object[1];
        // The ext uid is the open id the login returned.
        VivoPayInfo payInfo = new VivoPayInfo.Builder().setAppId("105000001").setCpOrderNo("order-1")
                .setOrderAmount("600").setProductName("gems").setExtUid(String.valueOf(openId[0])).build();
        VivoUnionSDK.payV2(activity, payInfo, new VivoPayCallback() {
            @Override
            public void onVivoPayResult(int code, OrderResultInfo info) {
                payCode[0] = code;
                assertEquals("order-1", info.getCpOrderNumber());
            }
        });
        LooperWait.until(() -> payCode[0] != null);
        // The callback's own assertion checks that the order number comes back unchanged with the
        // -1 result.
        assertEquals(-1, payCode[0]);

        final Object[] exit = new Object[1];
        // With the client ready, exit is answered with confirm rather than cancel.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                exit[0] = "cancel";
            }

            @Override
            public void onExitConfirm() {
                exit[0] = "confirm";
            }
        });
        LooperWait.until(() -> exit[0] != null);
        assertNotNull(exit[0]);
        assertEquals("confirm", exit[0]);
    }
}
