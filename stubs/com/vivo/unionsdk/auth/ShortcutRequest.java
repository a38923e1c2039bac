// Stand-in for the vivo union SDK's pending dynamic-shortcut request.
package com.vivo.unionsdk.auth;

import android.content.Context;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;

public class ShortcutRequest {
    public final CallbackDispatcher dispatcher;
    public final Context context;
    public final DynamicShortcutsCallback callback;

    public ShortcutRequest(CallbackDispatcher dispatcher, Context context, DynamicShortcutsCallback callback) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.callback = callback;
    }
}
