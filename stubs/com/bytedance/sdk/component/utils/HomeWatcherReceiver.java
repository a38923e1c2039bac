// Stand-in for the Pangle SDK class HomeWatcherReceiver: tells its listener when the home key is pressed or held.
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HomeWatcherReceiver extends BroadcastReceiver {
    private OnHomeListener listener;

    public HomeWatcherReceiver() {
    }
    public void setOnHomeListener(OnHomeListener listener) { this.listener = listener; }

    // The system dialogs close with the reason of the key that closed them.
    @Override
    public void onReceive(Context context, Intent intent) {
        OnHomeListener current = listener;
        if (current == null || intent == null) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            current.onHomePressed();
        } else if ("recentapps".equals(reason)) {
            current.onHomeLongPressed();
        }
    }

    public static class OnHomeListener {
        public OnHomeListener() {
        }
        public void onHomeLongPressed() {}
        public void onHomePressed() {}
    }
}
