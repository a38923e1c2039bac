/*
 * A SafetyTask that, when run, logs an error and passes status -7 to the request's
 * DynamicShortcutsCallback, if there is one.
 */
package com.vivo.unionsdk.auth;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

public class FailureTask extends SafetyTask {
    public final ShortcutRequest request;

    public FailureTask(ShortcutRequest shortcutRequest) {
        this.request = shortcutRequest;
    }

    @Override
    public void doTask() {
        LOG.e(decrypt_string.decrypt(new int[]{5801, 252, 199, 192, 198, 199, 228, 200, 199, 200, 206, 204, 219}), decrypt_string.decrypt(new int[]{44668, 27, 25, 8, 56, 5, 18, 29, 17, 21, 31, 47, 20, 19, 14, 8, 31, 9, 8, 15, 56, 29, 8, 29, 92, 14, 25, 13, 9, 25, 15, 8, 56, 29, 8, 29, 15, 92, 25, 17, 12, 8, 5}));
        // The callback is optional. When it is null, the failure is only logged and nobody is
        // notified.
        if (this.request.callback != null) {
            this.request.callback.onDynamicShortcutsStatus(-7);
        }
    }
}
