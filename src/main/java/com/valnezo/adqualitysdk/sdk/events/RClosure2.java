/*
 * Runs SDK initialization for one Config when start() is called. It copies the settings into the
 * Config and its session, then builds the context-bound services in dependency order: task runner,
 * store, filter registry, dispatcher, controller, loader, reporter and tracker. Anonymous
 * callbacks hook registry, controller and loader events back to the Config as init errors, a
 * config-ready signal or forwarded ad events. Session, reporting and sync start only after every
 * service exists. Any Throwable on the way is logged and reported as EXCEPTION_ON_INIT.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdListener;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;
import com.valnezo.adqualitysdk.sdk.ISAdQualityConfig;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitError;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;

import org.json.JSONObject;

public final class RClosure2 extends BaseTask {
    /**
     * Mixed into every decoded char, but only its low 16 bits survive the cast to char.
     */
    private static long xorKey = -9020098904204469274L;
    private String appKey;
    private Application application;
    private Activity activity;
    private ISAdQualityConfig config;

    /**
     * The Config being initialized. The anonymous callbacks reach it as owner.owner.
     */
    public final Config owner;

    public RClosure2(Config owner, ISAdQualityConfig config, String appKey, Application application,
                    Activity activity) {
        this.owner = owner;
        this.config = config;
        this.appKey = appKey;
        this.application = application;
        this.activity = activity;
    }

    // XOR-decodes an obfuscated string; the seed varies the key per position.
    private static String decodeString(String s, int seed) {
        char[] input = s != null ? s.toCharArray() : null;
        synchronized (XorCipherState.lock) {
            // The seed is stored in shared state before the loop reads it, which is why it is
            // written inside the lock.
            XorCipherState.seed = seed;
            char[] output = new char[input.length];
            XorCipherState.position = 0;
            while (XorCipherState.position < input.length) {
                int index = XorCipherState.position;
                output[index] = (char) (input[index] ^ XorCipherState.seed * index ^ xorKey);
                XorCipherState.position++;
            }
            return new String(output);
        }
    }

    @Override
    public final void start() {
        String tag = decrypt_string.decrypt(new int[]{24744});
        String encodedTag = decrypt_string.decrypt(new int[]{62189, 92490, 66844, 111036, 76839, 120998, 96088, 123856, 106074, 68330, 112979, 87345, 115121});
        String bridge;
        try {
            // bridge starts as the configured user id. It is replaced by the controller's id
            // further down if none was set, then passed to startSession.
            bridge = this.config.getUserId();
            Config.setLogLevel(this.owner, this.config.getLogLevel());
            long length = SystemClock.elapsedRealtime();
            // When elapsedRealtime is positive, Long.compare gives 1 and the tag seed is 27763,
            // the same seed the later encodedTag decodes reach. MeasureSpec.getSize(0) is 0, so
            // the message seed is 12619.
            Logger2.info(decodeString(encodedTag, Long.compare(length, 0L) + 27762).intern(), decodeString(decrypt_string.decrypt(new int[]{24173, 116162, 128174, 108404, 87582, 65742, 78749, 123429, 105711, 85929, 97857, 76043, 121813, 100911, 83251, 96248, 75418, 119123, 98384, 111276, 93546, 72743, 118412, 129426, 108627, 88826, 71160}), View.MeasureSpec.getSize(0) + 12619).intern() + appKey);
            PlaybackController.getInstance(application.getApplicationContext()).start();
            Config.setTestMode(this.owner, this.config.isTestMode());
            // The warning is logged only when test mode is on, right after the flag is stored on
            // the Config.
            if (this.config.isTestMode()) {
                int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                Logger2.warn(decodeString(encodedTag, 27763 - (keyRepeatDelay >> 16)).intern(), decodeString(decrypt_string.decrypt(new int[]{55347, 82818, 80331, 112441, 76934, 109280, 73792, 105896, 72557, 102668, 69283, 99395, 65924, 131022, 95526, 127625, 92203, 124497, 91066, 121116, 87735, 117913, 84594, 116630, 113962, 80728, 110770, 77316, 109497, 74181, 106366, 70871, 102944, 67664, 99737, 66367, 129381, 95974, 125962, 92586, 124817, 89465, 121488, 86070, 118341, 84896, 115015, 114406, 78980, 111168, 77708, 107838, 74582, 104685, 71181, 103423, 68043, 100212, 97414, 129595, 94224, 126437, 92947, 123044, 89792, 119896, 86437, 118735, 83309, 115412, 112698, 79453, 111609, 76040, 108258, 72916, 105065, 71565, 101674, 68359, 98534, 97792, 130042, 94687, 126833, 91274, 123453, 88158, 120302, 86809, 116919, 83671, 80945, 113104, 79735}), 31327 - KeyEvent.getDeadChar(0, 0)).intern());
            }
            String encodedClassName = decrypt_string.decrypt(new int[]{34980, 70435, 89813, 212, 129755, 74953, 104182, 114928, 78499, 97509, 110320, 71894, 84656, 111773, 124574, 86194, 98998, 117894, 81578, 92339, 121426});
            // Probe for an optional class; a missing class is ignored.
            try {
                // The max key code is far below 65536, so the shift yields 0 and the seed is
                // 19961.
                Class.forName(decodeString(encodedClassName, (KeyEvent.getMaxKeyCode() >> 16) + 19961).intern());
            } catch (Throwable ignored) {
            }
            // The same activity null check later sets hasActivity and picks the context passed to
            // startSession.
            if (this.activity != null) {
                ActivityHelper.attach(this.activity);
            } else {
                ActivityHelper.attachApplication(this.application);
            }
            // The session settings are filled in before the controller is built, because the
            // controller receives this session config.
            Config.getSessionConfig(this.owner).setSourceText(this.appKey);
            Config.getSessionConfig(this.owner).setTempText(this.config.getInitializationSource());
            Config.getSessionConfig(this.owner).setEnabled(this.config.getCoppa());
            Config.getSessionConfig(this.owner).setDeviceIdType(this.config.getDeviceIdType());
            Config.getSessionConfig(this.owner).setExtras(this.config.getMetaData());
            Context appContext = this.application.getApplicationContext();
            Config.setContext(this.owner, appContext);
            Config.setTaskRunner(this.owner, new AdTaskRunner(appContext));
            // The return value is discarded here, and later lines fetch the builder again.
            Config.getUrlBuilder(this.owner);
            char[] storeKey = {'p', 'l', 'a', 'c', 'e', 'h', 'o', 'l', 'd', 'e', 'r'};
            // The store needs the context set just above, and the registry and dispatcher below
            // receive it.
            Config.setStore(this.owner, new AsyncStore(appContext, UrlBuilder.getDefaultKey(), new String(storeKey)));
            // The registry is initialized with the store, the URL builder, a callback that turns
            // timeout and no-network into init errors, and the Config's listener.
            AdFilterRegistry.getInstance().init(appContext, Config.getStore(this.owner), Config.getUrlBuilder(this.owner), new AdFilterRegistry.Callback() {
                // Opaque branch counters.
                private static int branchState;
                private static int branchSeed = 1;
                // Its own key, different from the outer one, so strings in this callback decode
                // differently even though they share XorCipherState.
                private static long xorKey = -6575137435121282771L;
                private RClosure2 owner;

                {
                    owner = RClosure2.this;
                }

                // XOR-decodes an obfuscated string; the seed varies the key per position.
                private static String decodeString(String s, int seed) {
                    char[] input = s != null ? s.toCharArray() : null;
                    synchronized (XorCipherState.lock) {
                        XorCipherState.seed = seed;
                        char[] output = new char[input.length];
                        XorCipherState.position = 0;
                        while (XorCipherState.position < input.length) {
                            int index = XorCipherState.position;
                            output[index] = (char) (input[index] ^ XorCipherState.seed * index ^ xorKey);
                            XorCipherState.position++;
                        }
                        return new String(output);
                    }
                }

                @Override
                public final void onTimeout() {
                    branchState = (branchSeed + 81) % 128;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // When CPU time is positive, compare gives 1 and the seed is 13397. The error
                    // is reported as CONFIG_LOAD_TIMEOUT.
                    Config.reportInitError(this.owner.owner, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decodeString(decrypt_string.decrypt(new int[]{32244, 93328, 88287, 66610, 127042, 114140, 92421, 87366, 66278, 118296, 113232, 92146, 86878, 73590, 115916, 110644, 97282, 76266, 70931, 115021, 102128, 96788, 75335, 70583, 122646, 101198, 94453, 80927, 124942, 120289, 98577, 85314, 80631, 124438, 119385, 106471}), 13398 - Long.compare(elapsedCpuTime, 0L)).intern());
                    int next = branchSeed + 103;
                    branchState = next % 128;
                    if (next % 2 != 0) {
                        throw null;
                    }
                }

                @Override
                public final void onNoNetwork() {
                    int next = branchState + 101;
                    branchSeed = next % 128;
                    int seed;
                    // resolveSizeAndState returns 0 for both argument sets here, so an even
                    // counter gives seed 6011 and an odd one gives 5923. For example, with
                    // branchState 0, next is 101, which is odd, so the seed is 5923.
                    if (next % 2 == 0) {
                        seed = 6011 - View.resolveSizeAndState(0, 1, 1);
                    } else {
                        seed = 5923 - View.resolveSizeAndState(0, 0, 0);
                    }
                    Config.reportInitError(this.owner.owner, ISAdQualityInitError.NO_NETWORK_CONNECTION, decodeString(decrypt_string.decrypt(new int[]{20377, 89850, 84472, 94418, 72627, 66141, 77167, 119825, 130862, 124894, 102116, 113098, 106582, 84863, 94749, 73008, 67036, 77031, 120723, 130731, 125250, 102502}), seed).intern());
                    branchSeed = (branchState + 9) % 128;
                }
            }, Config.getConfigListener(this.owner));
            // The dispatcher is built after the registry init and uses the store and the URL
            // builder's endpoint URL. It is registered with the registry further down.
            Config.setDispatcher(this.owner, new RequestDispatcher(appContext, Config.getStore(this.owner), Config.getUrlBuilder(this.owner).getEndpointUrl()));
            // The device id is read once and shared by the registry callback, the controller and
            // the loader.
            String deviceId = DeviceInfo2.readDeviceId(appContext);
            AdFilterRegistry.getInstance().addCallback(new ActionCallback() {
                // Opaque branch counters.
                private static int branchState = 1;
                private static int branchSeed;
                private static char key1 = '\u5ea4';
                private static char key3 = '\u1999';
                private static char key0 = '\u1fe8';
                private static char key2 = '\u3a65';
                private RClosure2 owner;

                {
                    owner = RClosure2.this;
                }

                // Decodes an obfuscated string with a 16-round TEA-style cipher over pairs of chars.
                private static String decodeString(String s, int length) {
                    char[] input = s != null ? s.toCharArray() : null;
                    synchronized (BlockCipherState.lock) {
                        char[] output = new char[input.length];
                        BlockCipherState.position = 0;
                        char[] block = new char[2];
                        while (BlockCipherState.position < input.length) {
                            int index = BlockCipherState.position;
                            block[0] = input[index];
                            block[1] = input[index + 1];
                            int sum = 58224;
                            for (int round = 0; round < 16; round++) {
                                char first = block[0];
                                block[1] = (char) (block[1] - ((first + sum) ^ ((first << 4) + key0) ^ ((first >>> 5) + key1)));
                                char second = block[1];
                                block[0] = (char) (first - (((second << 4) + key2) ^ (second + sum) ^ ((second >>> 5) + key3)));
                                sum -= 40503;
                            }
                            index = BlockCipherState.position;
                            output[index] = block[0];
                            output[index + 1] = block[1];
                            BlockCipherState.position = index + 2;
                        }
                        return new String(output, 0, length);
                    }
                }

                @Override
                public final void run() {
                    int next = branchSeed + 115;
                    branchState = next % 128;
                    // Both branches make the same verify call with deviceId. They differ only in
                    // the decode length derived from the key code that keyCodeFromString gives for
                    // keyCodeName.
                    int parity = next % 2;
                    String keyCodeName = decrypt_string.decrypt(new int[]{53256});
                    String encodedAction = decrypt_string.decrypt(new int[]{10955, 113867, 110018, 115536, 85472, 84377, 120677});
                    if (parity == 0 ? !AdFilterRegistry.getInstance().verify(decodeString(encodedAction, 60 >>> KeyEvent.keyCodeFromString(keyCodeName)).intern(), deviceId)
                            : !AdFilterRegistry.getInstance().verify(decodeString(encodedAction, 6 - KeyEvent.keyCodeFromString(keyCodeName)).intern(), deviceId)) {
                        // When verification fails, the Config is marked ready, the same call the
                        // controller's completion makes.
                        Config.onConfigReady(this.owner.owner);
                        branchState = (branchSeed + 107) % 128;
                    }
                }
            });
            AdFilterRegistry.getInstance().register(Config.getDispatcher(this.owner));
            Config.setAppContext(this.owner, appContext);
            Config config3 = this.owner;
            SessionConfig sessionCfg = Config.getSessionConfig(this.owner);
            UrlBuilder urlBuilder = Config.getUrlBuilder(this.owner);
            boolean hasActivity = this.activity != null;
            // The controller gets the context, session config, URL builder, activity flag, device
            // id and a forwarder built on this task. ForwardTask reaches the Config's loader
            // through that forwarder's owner chain.
            Config.setController(config3, new AdController(appContext, sessionCfg, urlBuilder, hasActivity, deviceId, new ControllerEventForwarder(this)));
            // Without a configured user id, the session config is closed and the controller's own
            // id becomes the id used to start the session.
            if (!this.config.isUserIdSet()) {
                Config.getSessionConfig(this.owner).close();
                bridge = Config.getController(this.owner).getUserId();
            }
            // With tracking on, each controller event is rebroadcast as a LOG broadcast on the
            // context stored earlier.
            if (this.owner.isTrackingEnabled()) {
                Config.getController(this.owner).addListener(new EventListener2() {
                    private RClosure2 owner;

                    {
                        owner = RClosure2.this;
                    }

                    @Override
                    public void onEventReceived(JSONObject object) {
                        EventBroadcaster.sendBroadcast(Config.getContext(this.owner.owner), BroadcastActions.LOG, object);
                    }
                });
            }
            // Marks the Config ready when the controller finishes.
            Config.getController(this.owner).setCompletion(new AsyncStore.Completion() {
                private RClosure2 owner;

                {
                    owner = RClosure2.this;
                }

                @Override
                public final void run() {
                    Config.onConfigReady(this.owner.owner);
                }
            });
            EventDispatcher2 eventDispatcher = new EventDispatcher2();
            Config config4 = this.owner;
            Config config5 = this.owner;
            AdController adController = Config.getController(this.owner);
            // Forwards the loader's init outcome to the Config, success as onInitSuccess and
            // failure as reportInitError with the same error and message.
            ISAdQualityInitListener o2 = new ISAdQualityInitListener() {
                private RClosure2 owner;

                {
                    owner = RClosure2.this;
                }

                @Override
                public final void adQualitySdkInitSuccess() {
                    Config.onInitSuccess(this.owner.owner);
                }

                @Override
                public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                    Config.reportInitError(this.owner.owner, error, message);
                }
            };
            // The loader needs the dispatcher and controller, so it is created after both.
            Config.setLoader(config4, new AdQualityLoader(Config.getDispatcher(config5), adController, deviceId, eventDispatcher, o2));
            Config.getLoader(this.owner).setAdListener(new ISAdQualityAdListener() {
                private RClosure2 owner;

                {
                    owner = RClosure2.this;
                }

                @Override
                public final void adDisplayed(String adContentId, ISAdQualityAdType adType) {
                    // Events are forwarded only when an ad listener is set on the Config at the
                    // time the event arrives.
                    if (Config.getAdListener(this.owner.owner) != null) {
                        Config.getAdListener(this.owner.owner).adDisplayed(adContentId, adType);
                    }
                }

                @Override
                public final void adClosed(String adContentId, ISAdQualityAdType adType) {
                    if (Config.getAdListener(this.owner.owner) != null) {
                        Config.getAdListener(this.owner.owner).adClosed(adContentId, adType);
                    }
                }
            });
            // The reporter wraps the loader and the tracker wraps the controller, so these must
            // come after both are stored.
            Config.setReporter(this.owner, new MediationRevenueReporter(Config.getLoader(this.owner)));
            Config.setTracker(this.owner, new ControllerTracker(Config.getController(this.owner)));
            String encodedUrlLabel = decrypt_string.decrypt(new int[]{52852, 87515, 80100, 102297, 70297, 123223, 95326, 121645, 109053, 81107, 99243, 71321, 124246, 84074, 122680, 110004, 78026, 100278, 92806, 129402, 85081, 119583, 106997, 79067, 105441, 93836, 130400, 81954, 120661, 108011, 67793, 106408, 90835, 127250});
            // TextUtils.indexOf(tag, tag) is 0, so the tag seed is again 27763. The debug line
            // ends with the URL builder's base URL.
            Logger2.debug(decodeString(encodedTag, 27763 - TextUtils.indexOf(tag, tag)).intern(), decodeString(encodedUrlLabel, TextUtils.lastIndexOf(tag, '0', 0, 0) + 27942).intern() + Config.getUrlBuilder(this.owner).getBaseUrl());
            // Starts the session with the activity when one was given, otherwise the application
            // context, and the resolved user id. Binding, reporting and sync follow in that order.
            Config.startSession(this.owner, this.activity != null ? this.activity : appContext, bridge);
            Config.bindContext(this.owner, appContext);
            Config.startReporting(this.owner);
            Config.startSync(this.owner);
        } catch (Throwable e) {
            int receiveLastIndexOf = ViewConfiguration.getDoubleTapTimeout() >> 16;
            // The double-tap timeout shifted right by 16 is 0 for timeouts below 65536 ms, giving
            // seed 34819. tag is reused to hold this message.
            tag = decodeString(decrypt_string.decrypt(new int[]{41038, 80877, 111577, 76764, 107470, 72662, 103303, 68563, 99283, 97241, 127943, 93151, 123880, 89056, 119782, 84984, 115692, 113654, 78844, 109502, 74712, 105415, 70614, 101262, 66492, 129941, 95106, 125834, 91024, 121736, 86918, 117714, 82854, 80780, 111488}), receiveLastIndexOf + 34819).intern();
            ExceptionLogger.reportFull(decodeString(encodedTag, 27763 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), tag, e, true, false, true);
            // The same decoded message is logged with the exception and then reported as
            // EXCEPTION_ON_INIT.
            Config.reportInitError(this.owner, ISAdQualityInitError.EXCEPTION_ON_INIT, tag);
        }
    }
}
