/*
 * Runs at most one authentication request at a time for a calling activity. authenticate stores
 * the callback, activity and app key, copies cached account details into a shared parameter map
 * and reports an event. It then starts an AuthenticTask directly, or later from onResult once the
 * plugin service connector reports a state. onVerifySuccess and onVerifyFailed pass the outcome to
 * the stored callback, report it and clear the per-request references. Capability checks and
 * commands go through the bound service when isDynamicLoaded is true, and through CommandClient
 * otherwise.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.sdkplugin.AuthenticTask;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;
import com.vivo.unionsdk.open.AuthenticCallback;
import com.vivo.unionsdk.plugin2.ConnectorBase;
import com.vivo.unionsdk.plugin2.PluginServiceConnector;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton, reached only through getInstance, whose fields carry one request's state from
 * authenticate to onResult and the verify callbacks.
 */
public class AuthManager implements ConnectorBase.ConnectCallback {
    private AuthenticCallback callback;
    private Activity activity;
    private String appKey;
    private PluginServiceConnector client;

    private String accountName;
    private String openId;
    private String token;

    /**
     * Set by authenticate and cleared only by the delayed runnable one second later; the verify
     * callbacks and reset leave it untouched.
     */
    private boolean verifying = false;
    /**
     * Handler() binds to the Looper of the thread that first creates the singleton, so the delayed
     * runnable in authenticate runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Written by fillParams and returned as the live map by getParams; the same three keys are
     * overwritten on each request and never removed.
     */
    private HashMap<String, String> params = new HashMap<>();

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return Holder.instance;
    }

    @Override
    public void onResult(int state) {
        // A nonzero state drops the connector, so getService returns null and later service calls
        // fall back to false or do nothing; the task is still started for any state.
        if (state != 0) {
            client = null;
        }
        // Uses the values captured by authenticate; token is whatever setToken last stored and may
        // be null.
        AuthenticTask.create(callback, activity, appKey, token, accountName, openId).start();
    }

    public void authenticate(AuthenticCallback callback, Activity activity, String appKey) {
        // A call inside the one-second window returns silently, and its callback is never invoked.
        if (verifying) {
            return;
        }

        String tag = decrypt_string.decrypt(new int[]{55613, 124, 72, 73, 85, 88, 83, 73, 84, 94, 19, 124, 72, 73, 85, 88, 83,
                73, 84, 94, 112, 92, 83, 92, 90, 88, 79});
        String str = decrypt_string.decrypt(new int[]{13360, 84, 95, 113, 69, 68, 88, 85, 94, 68, 89, 83, 113, 83, 68,
                89, 95, 94, 16, 67, 68, 81, 66, 68, 16, 17, 16, 96, 81, 83, 91, 81, 87, 85, 126, 81, 93, 85, 16, 13, 16})
                + activity.getPackageName();
        LOG.d(tag, str);
        // Allow a new request once a second has passed
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVerifying(AuthManager.this, false);
            }
        }, 1000L);

        verifying = true;
        this.callback = callback;
        this.activity = activity;
        this.appKey = appKey;
        // Must run before fillParams so the map picks up the account name and open id; when the
        // cache has no entry, values from an earlier request are reused.
        loadPackageInfo(activity.getPackageName());
        fillParams();
        EventReporter.reportWithArgs(this.activity, decrypt_string.decrypt(new int[]{55076, 23, 20, 20}), new String[0]);
        // Replaces any connector from a previous request, so onResult then reports on the newly
        // built one.
        initClient(activity);
        // Without the dynamic client no connection callback will come, so the authentication task
        // is started here; otherwise onResult starts it once the connector reports a state.
        if (client == null) {
            AuthenticTask.create(callback, activity, appKey, token, accountName, openId).start();
        }
    }

    private void fillParams() {
        params.put(decrypt_string.decrypt(new int[]{5499, 26, 11, 11, 50, 31}), token);
        params.put(decrypt_string.decrypt(new int[]{42055, 40, 55, 34, 41, 14, 35}), accountName);
        params.put(decrypt_string.decrypt(new int[]{17480, 60, 39, 35, 45, 38}), openId);
    }

    /**
     * Overwrites the account fields only when the plugin cache has an entry for the package.
     */
    private void loadPackageInfo(String pkg) {
        PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(pkg);
        if (pluginInfo != null) {
            accountName = pluginInfo.getPluginKey();
            openId = pluginInfo.getOpenId();
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static so the anonymous runnable can clear the flag; returns the value it stored.
     */
    public static boolean setVerifying(AuthManager manager, boolean z) {
        manager.verifying = z;
        return z;
    }

    public void onVerifySuccess() {
        LOG.d(decrypt_string.decrypt(new int[]{64851, 18, 38, 39, 59, 54, 61, 39, 58, 48, 125, 18, 38, 39, 59, 54, 61,
                39, 58, 48, 30, 50, 61, 50, 52, 54, 33}),
                decrypt_string.decrypt(new int[]{41620, 240, 251, 180, 215, 252, 241, 247, 255, 180, 219, 255, 180, 181}));
        // The callback is null after reset, so a repeated success notification only reports the
        // event and does not call verifyOk a second time.
        if (callback != null) {
            callback.verifyOk();
        }
        EventReporter.reportWithArgs(activity, decrypt_string.decrypt(new int[]{12260, 215, 212, 213}),
                new String[]{decrypt_string.decrypt(new int[]{39320, 168})});
        reset();
    }

    public void onVerifyFailed(int errorId) {
        String tag = decrypt_string.decrypt(new int[]{34324, 85, 97, 96, 124, 113, 122, 96, 125, 119, 58, 85, 97, 96, 124, 113,
                122, 96, 125, 119, 89, 117, 122, 117, 115, 113, 102});
        String msg = decrypt_string.decrypt(new int[]{11207, 163, 168, 231, 132, 175, 162, 164, 172, 231, 161, 166, 174,
                171, 235, 231, 132, 168, 163, 162, 231, 250, 231}) + errorId;
        LOG.d(tag, msg);
        // As with success, a failure that arrives after reset only logs and reports; errorId is
        // passed through unchanged to both the callback and the report.
        if (callback != null) {
            callback.verifyFailed(errorId);
        }
        EventReporter.reportWithArgs(activity, decrypt_string.decrypt(new int[]{26684, 15, 12, 13}),
                new String[]{String.valueOf(errorId)});
        reset();
    }

    /**
     * In the dynamic case it builds a new connector with the version code of one installed
     * package, starts connecting and initialises CommandClient. Setting client to null otherwise
     * tells authenticate to start the task itself.
     */
    private void initClient(Context context) {
        if (isDynamicLoaded()) {
            int version = Helpers.getAppVersionCode(context,
                    decrypt_string.decrypt(new int[]{53010, 113, 125, 127, 60, 100, 123, 100, 125, 60, 97, 118, 121, 98,
                    126, 103, 117, 123, 124}));
            // Connection results come back through this object's onResult.
            client = new PluginServiceConnector(context, decrypt_string.decrypt(new int[]{32679, 138, 150}), 1,
                    version, this);
            client.connect();
            CommandClient.getInstance().init(context);
        } else {
            client = null;
        }
    }

    /**
     * Returns false when there is no connector, no bound AIDL interface, or the remote call
     * throws.
     */
    private boolean checkApkAbilityViaService(String pkgName) {
        if (getService() != null) {
            try {
                return getService().checkApkAbility(pkgName, null, null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Asks the connector again on each call, so callers that call it twice can get different
     * answers if the binding changes in between.
     */
    private ExecuteServiceAIDL getService() {
        if (client != null && client.getServiceAidl() != null) {
            return client.getServiceAidl();
        }
        return null;
    }

    /**
     * Account fields, token, params and the bound service connector are kept across resets; only the
     * per-request references are cleared.
     */
    private void reset() {
        activity = null;
        callback = null;
        CallbackDispatcher.getInstance().clearPluginListener();
        CallbackDispatcher.getInstance().clearAuthState();
    }

    /**
     * The dynamic path needs a connector created by an earlier authenticate; without one it
     * returns false.
     */
    public boolean checkApkAbility2(String appName) {
        if (isDynamicLoaded()) {
            return checkApkAbilityViaService(appName);
        } else {
            return CommandClient.getInstance().checkApkAbility(appName);
        }
    }

    public void sendCommand(String pkgName, BaseCommand cmd) {
        if (isDynamicLoaded()) {
            sendCommandViaService(pkgName, cmd);
        } else {
            CommandClient.getInstance().sendCommandToServer(pkgName, cmd);
        }
    }

    /**
     * Skipped silently when no service is bound; a RemoteException is logged and not rethrown.
     */
    private void sendCommandViaService(String pkgName, BaseCommand cmd) {
        try {
            if (getService() != null) {
                getService().doCommand(cmd.getCommandKey(), cmd.getJsonArg(), pkgName, 4870);
            }
        } catch (RemoteException e) {
            LOG.i(decrypt_string.decrypt(new int[]{818, 115, 71, 70, 90, 87, 92, 70, 91, 81, 28, 115, 71, 70, 90, 87,
                    92, 70, 91, 81, 127, 83, 92, 83, 85, 87, 64}),
                    decrypt_string.decrypt(new int[]{59236, 23, 1, 10, 0, 39, 11, 9, 9, 5, 10, 0, 48, 11, 55, 1, 22, 18,
                    1, 22, 68, 1, 28, 7, 1, 20, 16, 13, 11, 10, 94, 68}), e);
        }
    }

    public boolean isDynamicLoaded() {
        return ClientInfoProvider.getInstance().isAvailable();
    }

    /**
     * The instance is created when Holder is first used, which is normally the first getInstance
     * call.
     */
    public static class Holder {
        public static AuthManager instance = new AuthManager();
    }
}
