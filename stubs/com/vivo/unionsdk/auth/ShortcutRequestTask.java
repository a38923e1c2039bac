// Stand-in for the vivo union SDK's listener of the shortcut policy request.
package com.vivo.unionsdk.auth;

import android.content.Context;

import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.policy.PolicyEntry;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.List;

public class ShortcutRequestTask extends ShortcutRequest implements DataLoadListener {
    private final int appId;

    public ShortcutRequestTask(CallbackDispatcher dispatcher, Context context, DynamicShortcutsCallback callback, int appId) {
        super(dispatcher, context, callback);
        this.appId = appId;
    }

    @Override
    public void onDataLoadSucceeded(final DataResult result) {
        if (result == null || result.getEntries() == null) {
            ThreadUtils.runOnUiThread(new FailureTask(this));
            return;
        }
        final List<PolicyEntry> entries = result.getEntries();
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                CallbackDispatcher.createShortcuts(dispatcher, context, entries, callback);
            }
        });
    }

    @Override
    public void onDataLoadFailed(ServiceStatus status) {
        ThreadUtils.runOnUiThread(new FallbackTask(this, status));
    }
}
