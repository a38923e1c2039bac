/*
 * A SafetyTask that, when run, logs an error and passes status -8 to the request's
 * DynamicShortcutsCallback, if one is set.
 */
package com.vivo.unionsdk.auth;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

public class TimeoutTask extends SafetyTask {
    public final ShortcutRequest request;

    public TimeoutTask(ShortcutRequest shortcutRequest) {
        this.request = shortcutRequest;
    }

    @Override
    public void doTask() {
        LOG.e(decrypt_string.decrypt(new int[]{49295, 218, 225, 230, 224, 225, 194, 238, 225, 238, 232, 234, 253}), decrypt_string.decrypt(new int[]{16210, 53, 55, 38, 22, 43, 60, 51, 63, 59, 49, 1, 58, 61, 32, 38, 49, 39, 38, 33, 22, 51, 38, 51, 114, 32, 55, 35, 39, 55, 33, 38, 22, 51, 38, 51, 33, 114, 55, 63, 34, 38, 43, 104, 114, 59, 60, 36, 51, 62, 59, 54}));
        // A null callback is skipped, so without one the timeout is only logged and nothing else
        // reacts to it.
        if (this.request.callback != null) {
            this.request.callback.onDynamicShortcutsStatus(-8);
        }
    }
}
