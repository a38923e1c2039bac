/*
 * Binds a service in another package over AIDL, registers this process's callbacks with it, and
 * passes the service's results on to CallbackDispatcher on the main thread. connect() waits 100 ms
 * on the main-looper Handler and then calls bindPluginService(). Failed binds go through
 * retryBindService(), which may launch an activity first and gives up with callback result 3. When
 * the service connects, serviceVersion decides which registration is used. After a disconnect,
 * needReconnect makes the next connection resend a reconnect command, the cached login state and
 * any pendingCommand instead of reporting result 0 again.
 */
package com.vivo.unionsdk.plugin2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.common.decrypt_string;
import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

/**
 * The context, appId, callerType and callback fields are inherited from ConnectorBase and set
 * through its constructor.
 */
public class PluginServiceConnector extends ConnectorBase{
    /**
     * True once startPluginActivity has started the activity, so that retry rounds do not start it
     * again. It is reset to false when a retry round ends.
     */
    private boolean activityLaunched = false;
    /**
     * Null until onServiceConnected runs, and set back to null on disconnect, so callers of
     * getServiceAidl must check it.
     */
    private ExecuteServiceAIDL serviceAidl;
    /**
     * Chooses the registration path: below 600 the legacy three-callback registration is used,
     * otherwise the IClient one.
     */
    private int serviceVersion = 0;
    /**
     * Set only by onServiceDisconnected. It turns the next onServiceConnected into a state replay
     * instead of a first-connect report.
     */
    private boolean needReconnect = false;
    /**
     * Counts bind attempts made by retryBindService. It is reset to 0 on success or when the
     * retries give up.
     */
    private int retryCount;
    /**
     * Sent to the server only on a reconnecting onServiceConnected. It is never cleared here, so
     * it is resent on every reconnect.
     */
    private BaseCommand pendingCommand = null;
    /**
     * Built on the main looper in the constructor, so every posted callback runs on the main
     * thread.
     */
    private Handler handler;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            String tag = decrypt_string.decrypt(new int[]{16580, 151, 160, 175, 144, 171, 133, 180, 175, 141, 170, 178, 171, 175, 161, 182});
            // This must be set before registering, because registerClient() and getServiceAidl()
            // read this field.
            serviceAidl = ExecuteServiceAIDL.Stub.asInterface(iBinder);
            try {
                // 注册回调接口
                if (serviceVersion < 600) {
                    // The legacy path passes all three callback stubs plus the current screen
                    // orientation from the resource configuration.
                    serviceAidl.registerCallBack(context.getPackageName(), accountCallBack, payCallBack,
                            context.getResources().getConfiguration().orientation,
                            singlePayCallBack);
                } else {
                    // Uses the inherited callerType, so a value set earlier through
                    // registerClient(int) is reused on each reconnect.
                    serviceAidl.registerClient(clientStub, context.getPackageName(), appId, callerType, 0x1306);
                    // 注册进程死亡回调
                    serviceAidl.registerProcessDeath(new Binder(), context.getPackageName());
                }
            } catch (Exception e) {
                LOG.e(tag,decrypt_string.decrypt(new int[]{51303, 8, 9, 52, 2, 21, 17, 14, 4, 2, 36, 8, 9, 9, 2, 4, 19,
                        2, 3, 75, 71, 53, 2, 10, 8, 19, 2, 34, 31, 4, 2, 23, 19, 14, 8, 9, 71, 21, 2, 4, 8, 9, 9, 2, 4,
                        19, 51, 8, 52, 2, 21, 17, 2, 21, 71, 10, 46, 20, 52, 15, 8, 16, 55, 18, 11, 11, 38, 4, 19, 14,
                        17, 14, 19, 30, 71, 90, 71}) + activityLaunched + decrypt_string.decrypt(new int[]{31014, 10,
                        6, 75, 116, 67, 82, 84, 95, 101, 73, 83, 72, 82, 6, 27, 6}) + retryCount);
                // A failed registration starts another bind round. The early return skips the
                // result report and leaves needReconnect unchanged.
                retryBindService();
                e.printStackTrace();
                return;
            }
            // 判断是否需要重连
            LOG.i(tag,decrypt_string.decrypt(new int[]{43199, 208, 209, 236, 218, 205, 201, 214, 220, 218, 252, 208, 209,
                    209, 218, 220, 203, 218, 219, 147, 159, 210, 246, 204, 237, 218, 220, 208, 209, 209, 218, 220, 203,
                    159, 130, 159}) + needReconnect);
            if (!needReconnect) {
                // The first successful connection reports 0 to the ConnectCallback. A reconnect
                // does not report again.
                callback.onResult(0);
            } else {
                // The reconnect command goes first, then the cached login state, then the pending
                // command.
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), new ClientReconnectRemoteCommand());
                // The login state is looked up by this app's package name. If nothing is cached,
                // the restore step is skipped.
                PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(context.getPackageName());
                if (pluginInfo != null) {
                    LOG.d(tag,decrypt_string.decrypt(new int[]{1802, 101, 100, 89, 111, 120, 124, 99, 105, 111, 73, 101,
                            100, 100, 111, 105, 126, 111, 110, 38, 42, 102, 101, 109, 99, 100, 42, 101, 122, 99, 110,
                            55}) + pluginInfo.getPackageName());
                    RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
                    restoreLoginStateCommand.setCommandPrams(pluginInfo);
                    // A parent entry is added only when the key is present and also resolves in
                    // PluginCache. A key with no cached entry is silently dropped.
                    if (pluginInfo.hasParentKey()) {
                        PluginInfo parentInfo = PluginCache.getInstance().getPluginByKey(pluginInfo.getParentKey());
                        if (parentInfo != null) {
                            LOG.d(tag,decrypt_string.decrypt(new int[]{59349, 186, 187, 134, 176, 167, 163, 188, 182,
                                    176, 150, 186, 187, 187, 176, 182, 161, 176, 177, 249, 245, 165, 167, 161, 245, 186,
                                    165, 188, 177, 232}) + parentInfo.getPackageName());
                            restoreLoginStateCommand.addParentParam(parentInfo);
                        }
                    }
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), restoreLoginStateCommand);
                }
                if (pendingCommand != null) {
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), pendingCommand);
                }
            }
            // Reached after either branch, so the replay happens once for each disconnect.
            needReconnect = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            String tag = decrypt_string.decrypt(new int[]{19350, 249, 248, 197, 243, 228, 224, 255, 245, 243, 210, 255,
                    229, 245, 249, 248, 248, 243, 245, 226, 243, 242, 186, 182, 248, 247, 251, 243, 182, 171, 182})
                    + componentName;
            LOG.i(decrypt_string.decrypt(new int[]{61489, 98, 85, 90, 101, 94, 112, 65, 90, 120, 95, 71, 94, 90, 84, 67}), tag);
            // Clearing the reference makes later calls on it throw a NullPointerException, which
            // registerClient catches and logs.
            serviceAidl = null;
            needReconnect = true;
            // Dispatchers are told about the lost connection right away, before any reconnect is
            // tried.
            CallbackDispatcher.getInstance().onConnectionLost();
        }
    };

    private IClient clientStub = new IClient.Stub() {
        @Override
        public void doCommandCallback(int i, String params) {
            // The stub runs on a binder thread, so the command is forwarded on that thread without
            // going through the handler.
            CommandClient.getInstance().onReceiveServerCommand(i, params, true);
        }
    };
    /**
     * Used only by the legacy registration below version 600. Each method logs, then posts to the
     * handler so that dispatch runs on the main thread.
     */
    private IAccountCallBack accountCallBack = new IAccountCallBack.Stub() {
        @Override
        public void loginCancel() {
            LOG.i(decrypt_string.decrypt(new int[]{49378, 177, 134, 137, 182, 141, 163, 146, 137, 171, 140, 148, 141,
                    137, 135, 144}),
                    decrypt_string.decrypt(new int[]{60864, 131, 175, 173, 176, 161, 180, 224, 129, 163, 163, 175, 181,
                    174, 180, 224, 131, 161, 172, 172, 162, 161, 163, 171, 250, 224, 172, 175, 167, 169, 174, 131, 161,
                    174, 163, 165, 172, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237}));
            // Login cancel and update cancel both go to onCancel, each with its own fixed code
            // string.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CallbackDispatcher.getInstance().onCancel(decrypt_string.decrypt(new int[]{5386, 58}));
                }
            });
        }

        @Override
        public void loginResult(String openId, String token, String nickname) {
            LOG.i(decrypt_string.decrypt(new int[]{49151, 172, 155, 148, 171, 144, 190, 143, 148, 182, 145, 137, 144,
                    148, 154, 141}),
                    decrypt_string.decrypt(new int[]{46756, 231, 203, 201, 212, 197, 208, 132, 229, 199, 199, 203, 209,
                    202, 208, 132, 231, 197, 200, 200, 198, 197, 199, 207, 158, 132, 200, 203, 195, 205, 202, 246, 193,
                    215, 209, 200, 208, 137, 137, 137, 137, 137, 137, 137, 137, 137, 137, 137, 137, 137}));
            // The three values are placed into PluginInfo's name, package-name and apk-path
            // fields. The same object is cached and then dispatched.
            final PluginInfo pluginInfo = new PluginInfo();
            pluginInfo.setName(openId);
            pluginInfo.setPackageName(token);
            pluginInfo.setApkPath(nickname);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The object is registered before login is dispatched, so that listeners
                    // looking up the cache find the new entry.
                    PluginCache.getInstance().registerPlugin(context.getPackageName(), pluginInfo, null);
                    CallbackDispatcher.getInstance().login(pluginInfo);
                }
            });
        }

        @Override
        public void updateCancel() {
            LOG.i(decrypt_string.decrypt(new int[]{44237, 158, 169, 166, 153, 162, 140, 189, 166, 132, 163, 187, 162,
                    166, 168, 191}),
                    decrypt_string.decrypt(new int[]{17600, 131, 175, 173, 176, 161, 180, 224, 129, 163, 163, 175, 181,
                    174, 180, 224, 131, 161, 172, 172, 162, 161, 163, 171, 250, 224, 181, 176, 164, 161, 180, 165, 131,
                    161, 174, 163, 165, 172, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237, 237}));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    CallbackDispatcher.getInstance().onCancel(decrypt_string.decrypt(new int[]{52835, 83}));
                }
            });
        }
    };
    /**
     * Both methods use the same three-way split: success calls onPayFinished. Otherwise, an
     * errorMsg equal to one fixed string calls onPayFailed, and any other errorMsg, null included,
     * calls onPayResultWithCode.
     */
    private IPayAndRechargeCallBack payCallBack = new IPayAndRechargeCallBack.Stub() {
        @Override
        public void payResult(final String orderId, final boolean success,
                              final String errorMsg, String transNo, String errorCode) {
            String builder = decrypt_string.decrypt(new int[]{39273, 42, 6, 4, 25, 8, 29, 73, 57, 8, 16, 73, 42, 8, 5, 5, 11,
                    8, 10, 2, 83, 73, 25, 8, 16, 59, 12, 26, 28, 5, 29, 69, 73, 29, 73, 84, 73}) + orderId +
                    decrypt_string.decrypt(new int[]{3956, 88, 84, 6, 17, 7, 1, 24, 0, 43, 23, 27, 16, 17, 84, 73, 84}) + errorMsg;
            LOG.i(decrypt_string.decrypt(new int[]{22400, 211, 228, 235, 212, 239, 193, 240, 235, 201, 238, 246, 239,
                    235, 229, 242}), builder);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The orderId argument, not transNo, is the value stored as the result's
                    // transNo.
                    OrderResultInfo orderInfo = new OrderResultInfo.Builder().transNo(orderId).build();
                    if (success) {
                        CallbackDispatcher.getInstance().onPayFinished(orderInfo, false);
                    } else if (decrypt_string.decrypt(new int[]{19676, 234, 236, 236, 237}).equals(errorMsg)) {
                        CallbackDispatcher.getInstance().onPayFailed(orderInfo, false, false);
                    } else {
                        CallbackDispatcher.getInstance().onPayResultWithCode(orderInfo, errorMsg, false);
                    }
                }
            });
        }

        @Override
        public void rechargeResult(final String orderId, final boolean success, final String errorMsg, String transNo, String errorCode) {
            String builder = decrypt_string.decrypt(new int[]{13054, 189, 145, 147, 142, 159, 138, 222, 172, 155, 157, 150,
                    159, 140, 153, 155, 222, 189, 159, 146, 146, 156, 159, 157, 149, 196, 222, 140, 155, 157, 150, 159,
                    140, 153, 155, 172, 155, 141, 139, 146, 138, 210, 222, 140, 155, 141, 139, 146, 138, 161, 157, 145,
                    154, 155, 222, 195, 222}) + errorMsg;
            LOG.i(decrypt_string.decrypt(new int[]{64896, 211, 228, 235, 212, 239, 193, 240, 235, 201, 238, 246, 239,
                    235, 229, 242}), builder);
            // Recharge results carry no order object, so every dispatch passes null
            // OrderResultInfo.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        CallbackDispatcher.getInstance().onPayFinished((OrderResultInfo) null, false);
                    } else if (decrypt_string.decrypt(new int[]{61607, 145, 151, 151, 150}).equals(errorMsg)) {
                        CallbackDispatcher.getInstance().onPayFailed((OrderResultInfo) null, false, false);
                    } else {
                        CallbackDispatcher.getInstance().onPayResultWithCode((OrderResultInfo) null, errorMsg, false);
                    }
                }
            });
        }
    };
    private ISinglePayCallBack singlePayCallBack = new ISinglePayCallBack.Stub() {
        @Override
        public void payResult(final String orderId, final boolean success, final String errorMsg, String strings, String transNo) {
            String builder = decrypt_string.decrypt(new int[]{27316, 247, 219, 217, 196, 213, 192, 148, 231, 221, 211, 218,
                    216, 209, 148, 228, 213, 205, 148, 247, 213, 216, 216, 214, 213, 215, 223, 142, 148, 196, 213, 205,
                    230, 209, 199, 193, 216, 192, 152, 148, 192, 148, 137, 148}) + orderId +
                    decrypt_string.decrypt(new int[]{46275, 239, 227, 177, 166, 176, 182, 175, 183, 156, 160, 172,
                    167, 166, 227, 254, 227}) + errorMsg;
            LOG.i(decrypt_string.decrypt(new int[]{28384, 179, 132, 139, 180, 143, 161, 144, 139, 169, 142, 150, 143,
                    139, 133, 146}), builder);
            // Follows the same routing as the pay callback, building the result from orderId.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OrderResultInfo orderInfo = new OrderResultInfo.Builder().transNo(orderId).build();
                    if (success) {
                        CallbackDispatcher.getInstance().onPayFinished(orderInfo, false);
                    } else if (decrypt_string.decrypt(new int[]{33649, 71, 65, 65, 64}).equals(errorMsg)) {
                        CallbackDispatcher.getInstance().onPayFailed(orderInfo, false, false);
                    } else {
                        CallbackDispatcher.getInstance().onPayResultWithCode(orderInfo, errorMsg, false);
                    }
                }
            });
        }
    };

    /**
     * The Handler needs the context's main looper, so the constructor must run with a valid
     * context.
     */
    public PluginServiceConnector(Context context, String packageName, int appId, int serviceVersion, ConnectCallback callback) {
        super(context, packageName, appId, callback);
        this.serviceVersion = serviceVersion;
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Builds an explicit intent with action, package and component all set. BIND_AUTO_CREATE
     * starts the service if it is not running. A true result only means the bind was accepted; the
     * binder arrives later in onServiceConnected.
     */
    private boolean bindPluginService() {
        String action = decrypt_string.decrypt(new int[]{14255, 204, 192, 194, 129, 217, 198, 217, 192, 129,
                223, 195, 218, 200, 198, 193, 129, 206, 198, 203, 195, 129, 220, 202, 221, 217, 198, 204, 202});
        String packageName = decrypt_string.decrypt(new int[]{30549, 54, 58, 56, 123, 35, 60, 35, 58, 123, 38, 49, 62, 37, 57, 32,
                50, 60, 59});
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        intent.setComponent(new ComponentName(packageName, decrypt_string.decrypt(new int[]{54347, 40, 36, 38, 101, 61, 34, 61, 36, 101, 59, 39, 62, 44, 34, 37,
                101, 42, 34, 47, 39, 101, 7, 36, 44, 34, 37, 10, 40, 40, 2, 37, 45, 36, 24, 46, 57, 61, 34, 40, 46})));
        return context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Exceptions such as a missing target activity are caught and logged. In that case
     * activityLaunched stays false, so the next retry tries the launch again.
     */
    private void startPluginActivity() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decrypt_string.decrypt(new int[]{27979, 40, 36, 38, 101, 61, 34, 61, 36, 101, 56, 47, 32, 59, 39,
                    62, 44, 34, 37}),
                    decrypt_string.decrypt(new int[]{25082, 153, 149, 151, 212, 140, 147, 140, 149, 212, 137, 158,
                    145, 138, 150, 143, 157, 147, 148, 212, 153, 149, 136, 159, 212, 153, 149, 151, 138, 143, 148, 153,
                    142, 147, 149, 148, 137, 212, 155, 153, 142, 147, 140, 147, 142, 131, 212, 170, 143, 150, 150, 187,
                    153, 142, 147, 140, 147, 142, 131})));
            // Needed because context may be an application context, and starting an activity from
            // outside an Activity without a new task throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            this.activityLaunched = true;
        } catch (Exception e) {
            LOG.e(decrypt_string.decrypt(new int[]{55070, 77, 122, 117, 74, 113, 95, 110, 117, 87, 112, 104, 113, 117, 123,
                    108}), decrypt_string.decrypt(new int[]{9319, 6, 9, 19, 14, 55, 18, 11, 11, 50, 23, 71, 14, 20, 71, 1, 6, 14,
                    11, 2, 3}));
        }
    }

    /**
     * Each call starts the activity if needed, counts an attempt and binds, recursing without
     * delay while the count is below 3. Trace from connect(): the first bind fails, then this
     * method binds with the count at 1, 2 and 3. The fourth failure calls onResult(3), so four
     * binds are tried in all.
     */
    private void retryBindService() {
        if (!this.activityLaunched) {
            startPluginActivity();
        }
        this.retryCount++;
        if (bindPluginService()) {
            this.activityLaunched = false;
            this.retryCount = 0;
        } else if (this.retryCount < 3) {
            retryBindService();
        } else {
            this.activityLaunched = false;
            this.retryCount = 0;
            if (this.callback != null) {
                this.callback.onResult(3);
            }
        }
    }

    /**
     * The version is compared as a plain integer, so 620 itself counts as not below.
     */
    public boolean isVersionBelow620() {
        return this.serviceVersion < 620;
    }

    /**
     * Uses the same 600 threshold that onServiceConnected uses to pick the registration path.
     */
    public boolean isVersionBelow600() {
        return this.serviceVersion < 600;
    }

    @Override
    public void connect() {
        LOG.init(LOG.LopPrefix.SDKTOAPK);
        boolean isVivoMobile = Helpers.isVivoMobile();
        // When Helpers.isVivoMobile() returns false, the activity is launched up front, which sets
        // activityLaunched so that retries do not launch it again.
        if (!isVivoMobile) {
            startPluginActivity();
        }
        // The bind runs on the main thread 100 ms later. Retries start only if the first attempt
        // fails and no retry round has used up its count.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean success = bindPluginService();
                String tag = decrypt_string.decrypt(new int[]{22040, 113, 118, 113, 108, 81, 118, 110, 119, 115, 125, 106,
                        52, 56, 117, 89, 104, 115, 78, 125, 106, 107, 113, 119, 118, 56, 37, 56}) + serviceVersion
                        + decrypt_string.decrypt(new int[]{41199, 195, 207, 157, 138, 156, 154, 131, 155, 210}) + success;
                LOG.i(decrypt_string.decrypt(new int[]{62102, 197, 242, 253, 194, 249, 215, 230, 253, 223, 248, 224,
                        249, 253, 243, 228}), tag);
                if (!success && retryCount < 3) {
                    retryBindService();
                }
            }
        }, 100);
        return;
    }

    public int getServiceVersion() {
        return this.serviceVersion;
    }

    public ExecuteServiceAIDL getServiceAidl() {
        return this.serviceAidl;
    }

    /**
     * The command is stored and a retry round starts. The command is only resent if the connection
     * that follows comes after a disconnect.
     */
    public void setCommandAndBind(BaseCommand pendingCommand) {
        String tag = decrypt_string.decrypt(new int[]{49364, 166, 177, 183, 187, 186, 186, 177, 183, 160, 244, 166, 177,
                185, 187, 160, 177, 244, 167, 177, 166, 162, 177, 166, 250, 250, 244, 183, 187, 185, 185, 181, 186, 176,
                244, 233, 244}) + pendingCommand;
        LOG.i(decrypt_string.decrypt(new int[]{28746, 25, 46, 33, 30, 37, 11, 58, 33, 3, 36, 60, 37, 33, 47, 56}), tag);
        this.pendingCommand = pendingCommand;
        retryBindService();
    }
    public void registerClient(int callerType) {
        try {
            // The field is stored before the remote call, so even if that call fails, later
            // reconnects register with the new caller type.
            this.callerType = callerType;
            // Throws a NullPointerException if the service is not connected. That exception is
            // only logged and nothing is retried.
            this.serviceAidl.registerClient(this.clientStub, this.context.getPackageName(), this.appId, this.callerType, 0x1306);
        } catch (Exception e) {
            String tag = decrypt_string.decrypt(new int[]{47509, 208, 237, 246, 240, 229, 225, 252, 250, 251, 185, 181,
                    240, 181, 168, 181}) + e;
            LOG.e(decrypt_string.decrypt(new int[]{33859, 16, 39, 40, 23, 44, 2, 51, 40, 10, 45, 53, 44, 40, 38, 49}), tag);
        }
    }
}
