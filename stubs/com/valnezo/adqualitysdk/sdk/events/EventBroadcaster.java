// Stand-in for the ad quality SDK's in-app event broadcaster.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public final class EventBroadcaster {
    private EventBroadcaster() {
    }

    public static void sendBroadcast(Context context, String action, JSONObject payload) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("payload", String.valueOf(payload));
        context.sendBroadcast(intent);
    }
}
