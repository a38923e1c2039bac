/*
 * Adds nothing to CallbackHandler except its bridge key, which decrypt_string.decrypt builds from
 * a fixed int array on each getKey call.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

public class BaseHandler extends CallbackHandler {
    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{35475, 225, 246, 244, 250, 224, 231, 246, 225, 197, 250, 247, 246, 252, 210, 230, 231, 252, 195, 255, 242, 234, 223, 250, 224, 231, 246, 253, 246, 225});
    }
}
