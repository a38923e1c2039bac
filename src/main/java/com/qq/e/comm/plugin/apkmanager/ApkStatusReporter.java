/*
 * Passes APK state changes between components of this app through broadcasts. Static senders build
 * a status intent carrying a package name, a status, an error code and a long value, or a refresh
 * intent. Both are limited to this app's package and sent from a ThreadUtil-posted runnable. An
 * instance hooked up with register receives both actions. Refresh rebinds the ApkManager remote
 * service, and any other action is unpacked and handed to the ApkStateNotifier. The action strings
 * are built once from the package name in the static initializer, so ServiceLocator needs a
 * context before this class loads.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateNotifier;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;

public class ApkStatusReporter extends BroadcastReceiver {
    private static final String statusAction;
    private static final String refreshAction;

    static {
        String pkgName = ServiceLocator.getInstance().getContext().getPackageName();
        statusAction = pkgName + decrypt_string.decrypt(new int[]{53048, 22, 95, 92, 76, 92, 87, 79, 86, 84, 87, 89, 92});
        refreshAction = pkgName + decrypt_string.decrypt(new int[]{55716, 138, 195, 192, 208, 215, 193, 214, 210, 205, 199, 193, 199, 214, 193, 197, 208, 193});
    }

    private final ApkStateNotifier callback;

    public ApkStatusReporter(ApkStateNotifier callback) {
        this.callback = callback;
    }

    /**
     * Exceptions from sendBroadcast are caught and logged here, so they never reach the thread
     * that ThreadUtil posted to.
     */
    private static void sendBroadcastAsync(final Context context, final Intent intent) {
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                try {
                    context.sendBroadcast(intent);
                } catch (Throwable e) {
                    Logger2.logThrowable(e.getMessage(), e);
                }
            }
        });
    }

    /**
     * The four extra keys written here must match the ones onReceive reads back. Any key onReceive
     * does not find falls back to 0 or null.
     */
    public static void sendStatusBroadcast(String pkgn, int status, int errorCode, long pager) {
        Intent intent = new Intent(statusAction);
        Context context = ServiceLocator.getInstance().getContext();
        intent.putExtra(decrypt_string.decrypt(new int[]{58233, 9, 24, 26, 18, 24, 30, 28}), pkgn);
        intent.putExtra(decrypt_string.decrypt(new int[]{43489, 146, 149, 128, 149, 148, 146}), status);
        intent.putExtra(decrypt_string.decrypt(new int[]{18039, 7, 5, 24, 16, 5, 18, 4, 4}), errorCode);
        intent.putExtra(decrypt_string.decrypt(new int[]{11654, 242, 233, 242, 231, 234, 213, 239, 252, 227}), pager);
        // Restricting the intent to this package keeps the status broadcast inside the app.
        intent.setPackage(context.getPackageName());
        Logger2.logArgs(decrypt_string.decrypt(new int[]{40231, 101, 66, 65, 72, 85, 66, 7, 69, 85, 72, 70, 67, 100, 70, 84, 83, 29, 29}) + intent);
        sendBroadcastAsync(context, intent);
    }

    public static void sendRefreshBroadcast(Context context) {
        Intent intent = new Intent(refreshAction);
        intent.setPackage(context.getPackageName());
        sendBroadcastAsync(context, intent);
    }

    public ApkStatusReporter register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(statusAction);
        intentFilter.addAction(refreshAction);
        // RECEIVER_NOT_EXPORTED, available from API 33, stops other apps from delivering these
        // actions. Older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, intentFilter);
        }
        return this;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A refresh intent carries no extras, so it returns before any parsing.
        if (TextUtils.equals(intent.getAction(), refreshAction)) {
            ApkManager.getInstance().bindRemoteService();
            return;
        }
        try {
            String string = intent.getStringExtra(decrypt_string.decrypt(new int[]{8479, 111, 126, 124, 116, 126, 120, 122}));
            // Missing extras become 0 or 0L, and a missing package name becomes null. Only a throw
            // from the notifier or the extras reaches the catch.
            int intExtra = intent.getIntExtra(decrypt_string.decrypt(new int[]{46099, 96, 103, 114, 103, 102, 96}), 0);
            int intExtra2 = intent.getIntExtra(decrypt_string.decrypt(new int[]{57812, 164, 166, 187, 179, 166, 177, 167, 167}), 0);
            long longExtra = intent.getLongExtra(decrypt_string.decrypt(new int[]{9486, 122, 97, 122, 111, 98, 93, 103, 116, 107}), 0L);
            this.callback.notifyStateChanged(string, intExtra, intExtra2, longExtra);
        } catch (Throwable ex) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{31145, 250, 221, 200, 221, 220, 218, 235, 219, 198, 200, 205, 234, 200, 218, 221, 251, 204, 202, 204, 192, 223, 204, 219, 135, 198, 199, 251, 204, 202, 204, 192, 223, 204, 76408, 68790, 75435, 75665}), ex);
        }
    }
}
