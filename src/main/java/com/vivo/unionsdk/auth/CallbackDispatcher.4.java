package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.unionsdk.AccountService;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.TextDecoder;
import com.vivo.unionsdk.cache2.ReportCache;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CallbackDispatcher {
    private Context context;
    private Handler handler;
    private UpdateController appInfo;
    private String packageName;
    private HashSet<VivoAccountCallback> accountCallbacks;
    private int appType;
    private VivoExitCallback exitCallback;
    private SdkCallback sdkCallback2;
    private PayHelper client;
    private AccountService accountService;
    private ProgressDialog progressDialog;
    private boolean available;
    private MissOrderEventHandler missOrderEventHandler;
    private CommandListener commandListener;

    private boolean initialized = true;

    private boolean enabled = true;
    private Thread retryThread = null;

    private Map<String, VivoCallback> callbacks = new HashMap<>();

    private int lastErrorCode = -1;

    /**
     * Delivers one result to the pending SDK callback and then drops it, so each registered
     * callback is answered at most once. A later call without a new registration only returns
     * early. Any exception is caught and logged, so the caller never sees a failure.
     */
    public void notifySdkResult(String resultCode, String resultData, String resultMessage) {
        String failedCode = decrypt_string.decrypt(new int[]{46754, 146});
        String tag = decrypt_string.decrypt(new int[]{24584, 93, 102, 97, 103, 102, 69, 105, 102, 105, 111, 109, 122});
        try {
            // No pending callback means the result has nowhere to go, and nothing is reported
            // either.
            if (sdkCallback2 == null) {
                return;
            }
            LOG.d(tag, decrypt_string.decrypt(new int[]{37137, 126, 127, 86, 116, 101, 92, 98, 82, 121, 112, 127, 127,
                    116, 125, 67, 116, 98, 100, 125, 101, 61, 49, 114, 121, 112, 127, 127, 116, 125, 49, 44, 49})
                    + resultMessage);
            Map<String, String> result = new HashMap<>();
            result.put(decrypt_string.decrypt(new int[]{13195, 238, 249, 249, 200, 228, 239, 238}), resultCode);
            // The message and data entries are added only when non-empty. The receiver must treat
            // their absence as "no value", not as an empty string.
            if (!TextUtils.isEmpty(resultMessage)) {
                result.put(decrypt_string.decrypt(new int[]{63238, 107, 117, 89, 101, 110, 103, 104, 104, 99, 106}),
                        resultMessage);
            }
            if (!TextUtils.isEmpty(resultData)) {
                result.put(decrypt_string.decrypt(new int[]{41415, 162, 181, 181, 142, 169, 161, 168}), resultData);
            }
            sdkCallback2.onSdkResult(result);
            // Cleared right after delivery, so the reporting below cannot re-enter the same
            // callback.
            sdkCallback2 = null;
            boolean isFailed = TextUtils.equals(resultCode, failedCode);
            String thirdCode = decrypt_string.decrypt(new int[]{15919, 24});
            String secondCode = decrypt_string.decrypt(new int[]{64384, 181});
            // only these three result codes are reported
            if (!isFailed && !TextUtils.equals(resultCode, secondCode) && !TextUtils.equals(resultCode, thirdCode)) {
                return;
            }
            HashMap<String, String> event = new HashMap<>();
            event.put(decrypt_string.decrypt(new int[]{35388, 87, 89, 69}),
                    decrypt_string.decrypt(new int[]{22602, 126, 126, 120}));
            String statusKey = decrypt_string.decrypt(new int[]{22457, 203, 220, 202, 204, 213, 205});
            // The status value depends only on which of the three codes matched. The message is
            // attached only for the failure code.
            if (TextUtils.equals(resultCode, failedCode)) {
                event.put(statusKey, decrypt_string.decrypt(new int[]{33996, 253}));
                event.put(decrypt_string.decrypt(new int[]{33480, 165, 187, 151, 171, 160, 169, 166, 166, 173, 164,
                        151, 161, 166, 174, 167}), resultMessage);
            }
            if (TextUtils.equals(resultCode, secondCode)) {
                event.put(statusKey, decrypt_string.decrypt(new int[]{64278, 59, 34}));
            }
            if (TextUtils.equals(resultCode, thirdCode)) {
                event.put(statusKey, decrypt_string.decrypt(new int[]{32469, 248, 230}));
            }
            EventReporter.reportParams(event, context);
        } catch (Throwable e) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{20850, 29, 28, 53, 23, 6, 63, 1, 49, 26, 19, 28, 28, 23, 30,
                    32, 23, 1, 7, 30, 6}), e);
        }
    }

    /**
     * Static accessor that sets the pending callback from outside the instance. It returns the
     * same callback so the call can be chained.
     */
    public static SdkCallback setSdkCallback(CallbackDispatcher dispatcher, SdkCallback callback) {
        dispatcher.sdkCallback2 = callback;
        return callback;
    }

    public static void callJumpToClientActivity(CallbackDispatcher dispatcher, Activity activity, String sdkParams) {
        dispatcher.jumpToClientActivity(activity, sdkParams);
    }

    /**
     * Runs once per instance. A second call finds context already set, resets the report cache to
     * disabled and returns, without touching the stored config.
     */
    public void init2(final Context context, final String packageName, boolean isDebug, VivoConfigInfo vivoConfigInfo) {
        ReportCache.refreshIfEnabled(this.context);
        String tag = decrypt_string.decrypt(new int[]{49300, 193, 250, 253, 251, 250, 217, 245, 250, 245, 243, 241, 230});

        if (this.context != null) {
            LOG.w(tag, decrypt_string.decrypt(new int[]{59953, 71, 88, 71, 94, 17, 66, 85, 90, 17, 89, 80, 66, 17, 88,
                    95, 88, 69, 80, 88, 93, 84, 85, 16}));
            ReportCache.resetEnabled(false, this.context);
            return;
        }
        // The application context is kept instead of the passed one, so a caller's Activity is not
        // held for the lifetime of this object.
        this.context = context.getApplicationContext();
        initialized = true;
        SdkConfig.getInstance().init(context, packageName, vivoConfigInfo);
        enabled = vivoConfigInfo.isSelfCheck();
        appType = vivoConfigInfo.getAppType();
        // This is taken from the stored context, while UpdateController below receives the
        // packageName argument. The two can differ if the caller passes another name.
        this.packageName = this.context.getPackageName();
        LOG.i(tag, decrypt_string.decrypt(new int[]{30950, 165, 182, 198, 143, 136, 144, 137, 141, 131, 198, 143, 136,
                143, 146, 202, 198, 150, 141, 129, 198, 219, 198}) + this.packageName);
        // Bound to the main looper, so delayed work posted here, such as the dialog timeout, runs
        // on the UI thread.
        handler = new Handler(this.context.getMainLooper());
        accountService = new AccountService(this.context, appType);
        client = new PayHelper(this.context);
        appInfo = new UpdateController(this.context, packageName, appType);
        com.vivo.unionsdk.auth.ShortcutManager shortcutManager = com.vivo.unionsdk.auth.ShortcutManager.getInstance();
        // The update controller is created either way but started only when the shortcut manager
        // reports itself enabled.
        if (shortcutManager.isEnabled()) {
            appInfo.start();
        }
        ConfigManager configManager = ConfigManager.getInstance(context);
        if (configManager.isAppEnabled(context.getPackageName(), false)) {
            com.vivo.unionsdk.auth.ShortcutManager.getInstance().reportLaunch(context);
        }
        registerListeners();
    }

    private boolean isServiceReady() {
        return checkPreconditions(true);
    }

    public void cancelExit(String msg) {
        LOG.d(decrypt_string.decrypt(new int[]{52920, 237, 214, 209, 215, 214, 245, 217, 214, 217, 223, 221, 202}),
                decrypt_string.decrypt(new int[]{34876, 83, 82, 105, 82, 85, 83, 82, 121, 68, 85, 72, 120, 85, 93, 80,
                        83, 91, 120, 85, 79, 81, 85, 79, 79, 16, 28, 76, 87, 91, 114, 93, 81, 89, 28, 1, 28}) + msg);
        // The exit callback is cleared after use, so a repeated cancel does not notify twice.
        if (exitCallback != null) {
            exitCallback.onExitCancel();
            exitCallback = null;
        }
    }

    /**
     * Needs init2 to have run first, because the delayed task below posts through handler.
     */
    private void showProgressDialog(final Activity activity) {
        // Showing a dialog on a null or finishing Activity would fail. In that case nothing is
        // shown and no timeout is scheduled.
        if (null != activity && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable by back press or outside touch. The dialog stays up until code
            // elsewhere dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(TextDecoder.decode(decrypt_string.decrypt(new int[]{63143, 130, 194, 145, 130,
                    198, 195, 130, 198, 148, 130, 194, 146, 130, 158, 196, 130, 198, 159, 130, 194, 146, 130, 159, 159,
                    130, 158, 195, 130, 194, 146, 130, 198, 144, 130, 159, 197, 130, 194, 146, 130, 159, 196, 130, 158,
                    145, 130, 194, 193, 130, 197, 196, 130, 159, 196, 130, 194, 159, 130, 198, 193, 130, 197, 144, 130,
                    194, 144, 130, 198, 159, 130, 159, 195, 130, 194, 146, 130, 159, 151, 130, 158, 158})));
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // After 3000 ms the activity is resumed regardless. The toast appears only when an
            // order manager exists and its state is nonzero.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallbackDispatcher.resumeWithActivity(CallbackDispatcher.this, activity);
                    if (CallbackDispatcher.getOrderManager(CallbackDispatcher.this) != null
                            && CallbackDispatcher.getOrderManager(CallbackDispatcher.this).getState() != 0) {
                        Toast.makeText(CallbackDispatcher.getContext(CallbackDispatcher.this),
                                TextDecoder.decode(decrypt_string.decrypt(new int[]{13666, 20, 11, 20, 13, 71,
                                7, 84, 71, 91, 1, 71, 90, 6, 71, 7, 87, 71, 90, 3, 71, 3, 83, 71, 7, 87, 71, 3, 7, 71,
                                90, 91, 71, 7, 87, 71, 90, 87, 71, 3, 90, 71, 7, 84, 71, 90, 4, 71, 91, 80, 71, 7, 86,
                                71, 0, 0, 71, 0, 84, 71, 7, 84, 71, 3, 6, 71, 3, 81, 71, 7, 87, 71, 91, 1, 71, 3, 90,
                                71, 7, 87, 71, 90, 90, 71, 91, 6, 71, 7, 87, 71, 3, 85, 71, 90, 0, 71, 7, 87, 71, 90, 1,
                                71, 91, 84, 71, 7, 4, 71, 0, 1, 71, 90, 1, 71, 7, 90, 71, 3, 4, 71, 0, 85, 71, 7, 85,
                                71, 3, 90, 71, 90, 6, 71, 7, 87, 71, 90, 82, 71, 91, 91, 76, 76, 76})),
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }, 3000L);
        }

    }

    public void notifyStatus(int exitExistCancel) {
        if (commandListener != null) commandListener.onCommand(exitExistCancel);
    }

    private void removeShortcuts(Context context) {
        String tag = decrypt_string.decrypt(new int[]{56363, 126, 69, 66, 68, 69, 102, 74, 69, 74, 76, 78, 89});
        // ShortcutManager exists only from API 25. Older devices only log and skip.
        if (Build.VERSION.SDK_INT >= 25) {
            try {
                ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(
                        decrypt_string.decrypt(new int[]{42023, 84, 79, 72, 85, 83, 68, 82, 83}));
                List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
                List<String> list = new ArrayList<>();
                // Only dynamic shortcuts whose id has the given prefix are collected. Other
                // shortcuts of the app are left alone.
                for (ShortcutInfo info : dynamicShortcuts) {
                    final String id = info.getId();
                    if (id.startsWith(decrypt_string.decrypt(new int[]{17705, 95, 64, 95, 70, 118, 92, 71, 64, 70, 71,
                            118, 90, 65, 70, 91, 93, 74, 92, 93, 118}))) {
                        list.add(info.getId());
                    }
                }
                // Nothing matched, so neither disable nor remove is called.
                if (list.isEmpty()) return;
                // Shortcuts are disabled before they are removed from the dynamic list.
                shortcutManager.disableShortcuts(list);
                shortcutManager.removeDynamicShortcuts(list);
                LOG.d(tag, decrypt_string.decrypt(new int[]{53804, 94, 73, 65, 67, 90, 73, 104, 85, 66, 77, 65, 69, 79,
                        127, 68, 67, 94, 88, 79, 89, 88, 95}));
            } catch (Exception e) {
                LOG.e(tag, decrypt_string.decrypt(new int[]{28417, 115, 100, 108, 110, 119, 100, 69, 120, 111, 96, 108,
                        104, 98, 82, 105, 110, 115, 117, 98, 116, 117, 114, 33, 100, 115, 115, 110, 115}), e);
            }

        } else {
            LOG.e(tag, decrypt_string.decrypt(new int[]{40610, 208, 199, 207, 205, 212, 199, 230, 219, 204, 195, 207,
                    203, 193, 241, 202, 205, 208, 214, 193, 215, 214, 209, 130, 241, 251, 241, 246, 231, 239, 253, 244,
                    231, 240, 241, 235, 237, 236, 253, 236, 237, 246, 253, 241, 247, 242, 242, 237, 240, 246}));
        }
    }

    public void queryMissedOrders(Context context, MissOrderEventHandler missOrderEventHandler) {
        // client is created in init2, so this must run after init2. The version check comes before
        // the null checks below: an unsupported version reports, marks the dispatcher unavailable
        // and returns without throwing.
        boolean isSupported = client.isSupportedAppVersion(context);
        String tag = decrypt_string.decrypt(new int[]{3734, 195, 248, 255, 249, 248, 219, 247, 248, 247, 241, 243, 228});
        if (!isSupported) {
            EventReporter.reportWithArgs(this.context, decrypt_string.decrypt(new int[]{39512, 97, 104, 107, 106}),
                    new String[0]);
            available = false;
            LOG.e(tag, decrypt_string.decrypt(new int[]{13421, 31, 8, 10, 4, 30, 25, 8, 31, 34, 31, 9, 8, 31, 63, 8,
                    30, 24, 1, 25, 40, 27, 8, 3, 25, 37, 12, 3, 9, 1, 8, 31, 77, 14, 5, 8, 14, 6, 43, 2, 31, 44, 14, 14,
                    8, 30, 30, 32, 4, 30, 30, 34, 31, 9, 8, 31, 77, 4, 30, 77, 11, 12, 1, 30, 8}));
            return;
        }
        // Past the version check, a missing init or a null handler is a caller error and throws.
        if (this.context == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{26612, 185, 129, 135, 128, 212, 151, 149, 152,
                    152, 212, 157, 154, 157, 128, 167, 144, 159, 212, 146, 157, 134, 135, 128}));
        }
        if (missOrderEventHandler == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{6423, 90, 126, 100, 100, 88, 101, 115, 114, 101,
                    82, 97, 114, 121, 99, 95, 118, 121, 115, 123, 114, 101, 55, 121, 120, 99, 55, 121, 98, 123, 123}));
        }
        if (isServiceReady()) {
            // When ready, the error code is reset and the first registered handler is kept. A
            // later handler does not replace it.
            lastErrorCode = -1;
            if (this.missOrderEventHandler == null) {
                this.missOrderEventHandler = missOrderEventHandler;
            }
            initMissOrderHandler();
        } else {
            // When not ready, the newest handler always replaces the stored one, and the error
            // code is set to 6 for later inspection.
            lastErrorCode = 6;
            this.missOrderEventHandler = missOrderEventHandler;
            LOG.i(tag, decrypt_string.decrypt(new int[]{32575, 92, 87, 90, 92, 84, 108, 91, 84, 118, 81, 86, 75, 31, 2,
                    31, 89, 94, 83, 76, 90}));
        }
    }
}
