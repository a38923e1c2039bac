package app.login.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.login.sdk.bridge.ResultCallback;
import app.network.request.AuthInfo;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportInfo;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import sdk.platform.api.SdkListener;
import sdk.platform.api.entity.URealNameInfo;
import sdk.platform.api.entity.UToken;
import testsupport.LooperWait;

/**
 * The login core: the auth request of handleLogin against a local server, the fan-out of its
 * outcome to the game's listener and the identity check.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private MockWebServer server;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The singleton outlives each test, so the auth base is pointed at this test's server
        // every time.
        SdkManager.getInstance().setAuthUrlBase("http://127.0.0.1:" + server.getPort());
        SdkManager.getInstance().setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // Replaced per test, so each test's recorder sees only its own callbacks.
        SdkManager.getInstance().setListener(recorder);
    }

    @After
    public void tearDown() throws Exception {
        // Reset so later tests do not reach this closed port.
        SdkManager.getInstance().setAuthUrlBase(null);
        server.shutdown();
    }

    /** The auth reply's data object, with the keys the parser reads. */
    private static String authReply(int status, int code, int authFlag) throws Exception {
        JSONObject data = new JSONObject();
        data.put(decrypt_string.decrypt(new int[]{65519, 154, 156, 138, 157, 166, 139}), "u42");
        data.put(decrypt_string.decrypt(new int[]{1795, 118, 109, 106, 101, 106, 102, 103, 87, 108, 104, 102, 109}), "s42");
        data.put(decrypt_string.decrypt(new int[]{13238, 223, 210, 211, 216, 194, 223, 194, 207, 229, 194, 215, 194, 195, 197}), code);
        data.put(decrypt_string.decrypt(new int[]{19298, 16, 7, 3, 14, 35, 23, 22, 10, 7, 12, 22, 11, 1, 3, 22, 11, 13, 12, 54, 27, 18, 7}), authFlag);
        JSONObject reply = new JSONObject();
        reply.put(decrypt_string.decrypt(new int[]{37902, 122, 111, 124, 125, 81, 124, 107, 122}), status);
        reply.put(decrypt_string.decrypt(new int[]{23797, 145, 148, 129, 148}), data);
        return reply.toString();
    }

    private void awaitCallbacks(int count) {
        LooperWait.until(() -> recorder.events.size() >= count);
    }

    @Test
    public void loginReachesGameListenerWithTokenAndRealName() throws Exception {
        // Status 0 is success; data code 2 yields a passed real-name check.
        server.enqueue(new MockResponse().setBody(authReply(0, 2, 1)));

        SdkManager.getInstance().handleLogin("sdk-token");
        // Three callbacks: the echoed login token, the auth result, then the real-name result.
        awaitCallbacks(3);

        assertEquals("login:sdk-token", recorder.events.get(0));
        assertEquals("auth:u42/s42", recorder.events.get(1));
        assertEquals("realName:true", recorder.events.get(2));
        assertEquals("u42", SdkManager.getInstance().getUserId());
        assertEquals("s42", SdkManager.getInstance().getSessionToken());
        String request = server.takeRequest().getBody().readUtf8();
        // The request body is form-encoded and carries the SDK token as loginToken.
        assertTrue(request, request.contains("loginToken=sdk-token"));
    }

    @Test
    public void realNameMissingIsReportedAsNotPassed() throws Exception {
        // Data code 0 still logs in, but the real-name check reports not passed.
        server.enqueue(new MockResponse().setBody(authReply(0, 0, 1)));

        SdkManager.getInstance().handleLogin("sdk-token");
        awaitCallbacks(3);

        assertEquals("realName:false", recorder.events.get(2));
    }

    @Test
    public void failedLoginReportsCodeFiveAndCountsTheFailure() throws Exception {
        // sequence is static and shared across tests, so the check is relative to the value before
        // the call.
        int failures = ReportConfig.sequence;
        // A nonzero status makes the login fail.
        server.enqueue(new MockResponse().setBody(authReply(7, 0, 0)));

        SdkManager.getInstance().handleLogin("sdk-token");
        // Two events: the login echo, then the failure result.
        awaitCallbacks(2);

        assertTrue(recorder.events.get(1), recorder.events.get(1).startsWith("result:5"));
        assertEquals(failures + 1, ReportConfig.sequence);
        // After a failed login, defaultLevel is 4.
        assertEquals(4, ReportConfig.defaultLevel);
    }

    @Test
    public void unreachableServerIsAFailedLogin() throws Exception {
        // Shut down before the call, so the connection fails and takes the same path as a failed
        // status.
        server.shutdown();

        SdkManager.getInstance().handleLogin("sdk-token");
        awaitCallbacks(2);

        assertTrue(recorder.events.get(1), recorder.events.get(1).startsWith("result:5"));
    }

    @Test
    public void identityCheckSendsSignedRequestAndParsesTheAnswer() throws Exception {
        JSONObject data = new JSONObject();
        data.put(decrypt_string.decrypt(new int[]{48023, 226, 228, 242, 229, 222, 243}), "open-7");
        data.put(decrypt_string.decrypt(new int[]{58483, 26, 0, 33, 22, 18, 31, 61, 18, 30, 22}), 1);
        JSONObject reply = new JSONObject();
        reply.put(decrypt_string.decrypt(new int[]{24439, 3, 22, 5, 4, 40, 5, 18, 3}), 0);
        // data is sent as a JSON string, not a nested object, and is still parsed.
        reply.put(decrypt_string.decrypt(new int[]{65325, 73, 76, 89, 76}), data.toString());
        server.enqueue(new MockResponse().setBody(reply.toString()));
        // Array holder so the anonymous callback can hand back its result.
        final AuthInfo[] answer = new AuthInfo[1];
        final CountDownLatch done = new CountDownLatch(1);

        // This id number differs from the malformed one below only in its last character.
        SdkManager.getInstance().verifyIdentity(new ReportInfo("acc-1", "Li Lei", "11010519491231002X"),
                new ResultCallback<AuthInfo>() {
                    public void onSuccess(AuthInfo info) {
                        answer[0] = info;
                        done.countDown();
                    }

                    public void onFailed(int code, String message) {
                        done.countDown();
                    }
                });

        // The failure path also releases the latch; then answer[0] stays null and the next line
        // fails.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("open-7", answer[0].getOpenId());
        assertTrue(answer[0].isVerified());
        // The account id travels in the request path.
        assertTrue(server.takeRequest().getPath().contains("acc-1"));
    }

    @Test
    public void malformedIdentityFailsWithoutRequest() {
        final List<Integer> codes = new ArrayList<>();
        SdkManager.getInstance().verifyIdentity(new ReportInfo("acc-1", "Li Lei", "110105194912310021"),
                new ResultCallback<AuthInfo>() {
                    public void onSuccess(AuthInfo info) {
                    }

                    public void onFailed(int code, String message) {
                        codes.add(code);
                    }
                });

        // Rejected with code 28 before verifyIdentity returns, without waiting on any request.
        assertEquals("[28]", codes.toString());
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Records every callback as a string in call order; the tests assert by index.
     */
    private static class Recorder implements SdkListener {
        final List<String> events = new ArrayList<>();

        public void onResult(int code, String msg) {
            events.add("result:" + code + ":" + msg);
        }

        public void onLoginResult(String data) {
            events.add("login:" + data);
        }

        public void onSwitchAccount() {
            events.add("switch");
        }

        public void onSwitchAccount(String data) {
            events.add("switch:" + data);
        }

        public void onLogout() {
            events.add("logout");
        }

        public void onAuthResult(UToken uToken) {
            events.add("auth:" + uToken.getUserId() + "/" + uToken.getToken());
        }

        public void onRealNameResult(URealNameInfo info) {
            events.add("realName:" + info.isRealName());
        }

        public void onSureQuitResult() {
            events.add("quit");
        }

        public void onCancelQuitResult() {
            events.add("cancelQuit");
        }
    }
}
