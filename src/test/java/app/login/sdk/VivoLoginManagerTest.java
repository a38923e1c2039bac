package app.login.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;
import sdk.platform.api.SdkListener;
import sdk.platform.api.entity.URealNameInfo;
import sdk.platform.api.entity.UToken;
import testsupport.LooperWait;

/**
 * The game's vivo login through the union SDK's front door, its client registry and callback
 * dispatcher, back to the game's listener; then the exit through the SDK's exit dialog.
 * One method: the SDK's registry and dispatcher are process-wide and start only once; its own
 * instrumentation config gives this class its own sandbox, so UnionLoginFlowTest still finds the
 * registry unstarted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vivo.unionsdk.client.loader")
public class VivoLoginManagerTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Up to 250 rounds: 20 ms of real time for the SDK's own threads, then 100 ms of main-looper
     * time. It returns quietly after about 5 s, and the assertion then shows what arrived.
     */
    private void waitFor(String event) throws InterruptedException {
        for (int i = 0; i < 250 && !events.contains(event); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void loginReachesTheGameAndExitIsAnsweredBySdk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // initSdk reads the vivo app id from the manifest's meta-data, under the name the code holds.
        Bundle metaData = new Bundle();
        metaData.putString(decrypt_string.decrypt(new int[]{45795, 149, 138, 149, 140, 182, 141, 138, 140, 141, 162, 147, 147, 170, 135}), "105000001");
        // Written into the package info that Robolectric's package manager returns, so initSdk
        // finds it.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        SdkManager.getInstance().setCurrentActivity(activity);
        SdkManager.getInstance().setListener(new Recorder());
        // A static; set here so the login does not depend on its starting value.
        ReportConfig.defaultLevel = 0;
        SdkParams params = new SdkParams();
        params.setGameId("105000001");
        params.setAppKey("sign-key");
        // init must precede login; it carries the game id and app key.
        VivoLoginManager.getInstance().init(params);

        VivoLoginManager.getInstance().login(activity);
        // 62 is the last expected event, so all four results are in once it arrives.
        waitFor("result:62");

        // Not ready (5), SDK ready (1), account login (4); without the vivo account app the
        // real-name query fails (62), and in silent mode the user still counts as verified.
        assertEquals("[result:5, result:1, result:4, result:62]", events.toString());
        // The user id set by the login is 32 characters long.
        assertEquals(32, VivoLoginManager.getUserId(VivoLoginManager.getInstance()).length());
        assertTrue(VivoLoginManager.getInstance().isVerifiedState());

        // The back key's exit runs the platform's exit (VIVOUser.exit); the SDK confirms it.
        SdkManager.getInstance().requestExit(() -> VivoLoginManager.getInstance().exitGame());
        // The SDK answers the exit by finishing the activity.
        LooperWait.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /**
     * Not static, so it fills the test's events list; it keeps only result codes, login, logout
     * and quit events.
     */
    private class Recorder implements SdkListener {
        public void onResult(int code, String msg) {
            events.add("result:" + code);
        }

        public void onLoginResult(String data) {
            events.add("login");
        }

        public void onSwitchAccount() {
        }

        public void onSwitchAccount(String data) {
        }

        public void onLogout() {
            events.add("logout");
        }

        public void onAuthResult(UToken uToken) {
        }

        public void onRealNameResult(URealNameInfo info) {
        }

        public void onSureQuitResult() {
            events.add("quit");
        }

        public void onCancelQuitResult() {
            events.add("cancelQuit");
        }
    }
}
