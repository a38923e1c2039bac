/*
 * Process-wide singleton that owns the app's channel id, stores it through ConfigManager and hands
 * results to registered callbacks on the main thread. init must run first: it takes a stored id or
 * starts ChannelInfoLoader, whose answer comes back through onReadResult. onReadResult keeps the
 * first id, sends it to the server unless ClientInfoProvider says it was already sent, and queries
 * ChannelInfoRequester if callbacks are waiting. That query's answer sets channelState and
 * triggers notifyCallbacks. The flags resultReady and requesting, together with channelState,
 * coordinate these paths with addCallback.
 */
package com.vivo.unionsdk.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.SendChannelInfoCommand;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;
import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import app.jar.util.ChannelLoader;

/**
 * 渠道信息统一管理类
 */
public class ChannelInfoManager implements ChannelInfoCallback {
    /**
     * 内部类静态内部类单例
     */
    public static class InstanceHolder {
        /**
         * Built during holder class initialisation on the first getInstance call, which the JVM
         * performs once and thread-safely.
         */
        private static final ChannelInfoManager instance = new ChannelInfoManager();

        public static ChannelInfoManager getInstance() {
            return instance;
        }
    }

    /**
     * result follows ChannelInfoRequester's codes: 1 means signed, 0 means success but not signed,
     * -1 means a failed load with no service code, and -2 means a service or response error.
     */
    public interface RequestCallback {
        void onRequestResult(int result, String channelId);
    }

    /**
     * Application context; it stays null until init, and fetchChannelInfo does nothing while it is
     * null.
     */
    private Context context;
    /**
     * True once an id is known, either from ConfigManager in init or from the first onReadResult.
     * While it is true, later onReadResult calls are ignored.
     */
    private AtomicBoolean resultReady = new AtomicBoolean(false);
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * 0 means unknown or failed, 1 means signed, and 2 means the request succeeded but is not
     * signed. init restores it from ConfigManager when a stored id exists.
     */
    private int channelState = 0;
    private String cachedChannelId = null;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String channelId;
    /**
     * Vector gives synchronised add, get and clear. The list is emptied after each notification,
     * so a callback is answered once.
     */
    private List<ChannelInfoCallback> callbacks = new Vector<>();

    private ChannelInfoManager() {
    }

    /**
     * 获取实例
     */
    public static ChannelInfoManager getInstance() {
        return ChannelInfoManager.InstanceHolder.getInstance();
    }

    /**
     * 获取渠道id
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 获取渠道id,如果没有，就通过ChannelLoader.requestChannel方式去获取
     */
    public void fetchChannelInfo() {
        if (!TextUtils.isEmpty(channelId)) {
            return;
        } else if (context == null) {
            return;
        }
        // Only one ChannelLoader request runs at a time; requesting is cleared in onReadResult, so
        // later calls return until the pending result arrives.
        if (requesting.get()) {
            return;
        }
        // resultReady is reset so the upcoming onReadResult is accepted instead of being dropped
        // as a duplicate.
        resultReady.set(false);
        requesting.set(true);
        ChannelLoader.requestChannel(context, context.getPackageName(), this);
    }

    /**
     * 初始化渠道id
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        // An id stored by an earlier run skips reading the APK.
        this.channelId = ConfigManager.getInstance(this.context).getChannelId();
        if (TextUtils.isEmpty(channelId)) {
            ChannelInfoLoader.loadChannelInfo(this.context, this);
        } else {
            LOG.d(decrypt_string.decrypt(new int[]{31352, 59, 16, 25, 22, 22, 29, 20, 49, 22, 30, 23, 53, 25, 22, 25,
                    31, 29, 10}),
                    decrypt_string.decrypt(new int[]{59758, 7, 0, 7, 26, 66, 78, 6, 15, 29, 78, 11, 24, 11, 28, 78, 29,
                    11, 26, 78, 13, 6, 15, 0, 0, 11, 2, 78, 7, 0, 8, 1, 64, 64}));
            // This marks the id ready without going through onReadResult, so no server send
            // happens on this path. This class only ever persists state 1, so only a signed state
            // lets addCallback answer without a request.
            resultReady.set(true);
            channelState = ConfigManager.getInstance(this.context).getChannelState();
        }
    }

    /**
     * 注册回调以返回渠道信息
     */
    public void addCallback(ChannelInfoCallback callback) {
        // The callback is added before the checks, so any notification started here includes it.
        callbacks.add(callback);
        // If the id is not ready yet, the callback waits; onReadResult starts the request once the
        // id arrives, because the list is not empty.
        if (resultReady.get()) {
            if (channelState == 1) {
                // With channelState 1, notifyCallbacks replaces the argument with channelId, so
                // callbacks receive the known id.
                notifyCallbacks(cachedChannelId);
            } else {
                // States 0 and 2 query the server again for every callback added.
                requestChannelInfo();
            }
        } else {
            LOG.d(decrypt_string.decrypt(new int[]{6458, 121, 82, 91, 84, 84, 95, 86, 115, 84, 92, 85, 119, 91, 84, 91,
                    93, 95, 72}),
                    decrypt_string.decrypt(new int[]{8704, 103, 101, 116, 67, 112, 67, 104, 97, 110, 110, 101, 108, 73,
                    110, 102, 111, 44, 32, 119, 97, 105, 116, 32, 102, 111, 114, 32, 99, 104, 97, 110, 110, 101, 108,
                    32, 114, 101, 97, 100, 32, 114, 101, 115, 117, 108, 116}));
        }
    }

    @Override
    public void onReadResult(String channelId) {
        String message = decrypt_string.decrypt(new int[]{58847, 176, 177, 141, 186, 190, 187, 141, 186, 172, 170, 179,
                171, 243, 255, 177, 186, 186, 187, 255, 169, 186, 173, 182, 185, 166, 226}) + callbacks.size();
        String tag = decrypt_string.decrypt(new int[]{37577, 138, 161, 168, 167, 167, 172, 165, 128, 167, 175, 166, 132,
                168, 167, 168, 174, 172, 187});
        LOG.d(tag, message);
        // Cleared before the duplicate check, so a later fetchChannelInfo can start a new request
        // even when this result is dropped.
        requesting.set(false);
        // The first result wins. For example, after init has loaded a stored id, a late loader
        // result is logged here and discarded.
        if (resultReady.get()) {
            LOG.d(tag,
                    decrypt_string.decrypt(new int[]{16791, 248, 249, 197, 242, 246, 243, 197, 242, 228, 226, 251, 227,
                    187, 183, 246, 251, 229, 242, 246, 243, 238, 183, 228, 242, 227, 183, 244, 255, 246, 249, 249, 242,
                    251, 183, 254, 249, 241, 248, 182}));
            return;
        }
        resultReady.set(true);
        this.channelId = channelId;
        // Persisted so the next init takes the stored path instead of reading the APK.
        ConfigManager.getInstance(this.context).setChannelId(channelId);
        sendChannelInfoToServer();
        if (callbacks.size() > 0) {
            requestChannelInfo();
        }
    }

    private void requestChannelInfo() {
        // Without an id the server is not asked. Callbacks get null, which notifyCallbacks swaps
        // for its fallback value.
        if (TextUtils.isEmpty(channelId)) {
            notifyCallbacks(null);
            return;
        }
        ChannelInfoRequester.requestChannel(context.getPackageName(), channelId, new RequestCallback() {
            @Override
            public void onRequestResult(int result, String channelId) {
                switch (result) {
                    case 1:
                        channelState = 1;
                        ConfigManager.getInstance(context).setChannelState(1);
                        break;
                    case 0:
                        channelState = 2;
                        break;
                    default:
                        channelState = 0;
                        // Codes -1 and -2 reset the state to 0 and are reported as an event
                        // carrying the numeric code.
                        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{28761, 96, 105, 104, 96}),
                                new String[]{String.valueOf(result)});
                        break;
                }
                // channelId here is the server's message from ChannelInfoRequester, not the app's
                // id. Only state 1 makes notifyCallbacks substitute the stored id.
                notifyCallbacks(channelId);
            }
        });
    }

    private void sendChannelInfoToServer() {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // Sends at most once per ClientInfoProvider's sent flag.
        if (ClientInfoProvider.getInstance().isChannelInfoSent()) {
            return;
        }
        SendChannelInfoCommand command = new SendChannelInfoCommand();
        command.setParams(channelId);
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
        String message = decrypt_string.decrypt(new int[]{15043, 160, 162, 175, 175, 161, 162, 160, 168, 151, 172, 130,
                179, 168, 239, 227, 160, 171, 162, 173, 173, 166, 175, 138, 173, 165, 172, 254}) + channelId;
        LOG.d(decrypt_string.decrypt(new int[]{58577, 146, 185, 176, 191, 191, 180, 189, 152, 191, 183, 190, 156,
                176, 191, 176, 182, 180, 163}), message);
    }

    private void notifyCallbacks(final String channelId) {
        // With no listeners, nothing is posted, so no result is cached for later.
        if (callbacks.size() == 0) {
            return;
        }
        // The callbacks run on the main looper. channelState is read when the Runnable runs, not
        // when it is posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String value = channelId;
                if (value == null) {
                    value = decrypt_string.decrypt(new int[]{30375});
                }
                if (channelState == 1) {
                    value = getChannelId();
                }
                // Each registered callback receives the same value, and the list is then cleared.
                for (int i = 0; i < callbacks.size(); i++) {
                    callbacks.get(i).onReadResult(value);
                }
                callbacks.clear();
                String message = decrypt_string.decrypt(new int[]{57488, 243, 241, 252, 252, 242, 241, 243, 251, 196,
                        255, 211, 224, 188, 176, 243, 248, 241, 254, 254, 245, 252, 217, 254, 246, 255, 173}) + value;
                LOG.d(decrypt_string.decrypt(new int[]{60462, 109, 70, 79, 64, 64, 75, 66, 103, 64, 72, 65, 99, 79, 64,
                        79, 73, 75, 92}), message);
            }
        });
    }
}
