/*
 * Broadcast receiver that passes every received intent to ActivityHelper.handleIntent and ignores
 * the context.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RClosure extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ActivityHelper.handleIntent(intent);
    }
}
