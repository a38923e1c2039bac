/*
 * A SafetyTask that logs an error combining a fixed message with the ServiceStatus text. It then
 * hands the request's dispatcher and context to CallbackDispatcher.handleFailure, and finally
 * reports status -6 to the request's callback, if there is one.
 */
package com.vivo.unionsdk.auth;

import com.common.decrypt_string;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

public class FallbackTask extends SafetyTask {
    public final ShortcutRequest request;
    public final ServiceStatus status;

    public FallbackTask(ShortcutRequest shortcutRequest, ServiceStatus serviceStatus) {
        this.request = shortcutRequest;
        this.status = serviceStatus;
    }

    @Override
    public void doTask() {
        // status must be non-null, because toString is called on it directly.
        String message = decrypt_string.decrypt(new int[]{40869, 194, 192, 209, 225, 220, 203, 196, 200, 204, 198, 246, 205, 202, 215, 209, 198, 208, 209, 214, 225, 196, 209, 196, 133, 215, 192, 212, 208, 192, 214, 209, 225, 196, 209, 196, 214, 133, 192, 215, 215, 202, 215, 133, 159}) + this.status.toString();
        LOG.e(decrypt_string.decrypt(new int[]{30206, 171, 144, 151, 145, 144, 179, 159, 144, 159, 153, 155, 140}), message);
        // The dispatcher's failure handling runs before the callback, so the callback receives -6
        // only after handleFailure has returned.
        CallbackDispatcher.handleFailure(this.request.dispatcher, this.request.context);
        if (this.request.callback != null) {
            this.request.callback.onDynamicShortcutsStatus(-6);
        }
    }
}
