/*
 * Follows whether the device is locked and the state carried by two broadcast actions, and tells
 * active ad sessions when the combined state flips. startListening stores a weak context and
 * registers a receiver. Each matching broadcast and each checkLockState call feeds
 * updateScreenState, which compares the new "state or locked" value with the stored
 * broadcastState-or-wasLocked pair. The stored fields change only after updateScreenState returns,
 * so the comparison always sees the previous values.
 */
package com.iab.omid.library.fyber.internal;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.iab.omid.library.fyber.adsession.AdSession;

import java.lang.ref.WeakReference;

public class ScreenLockMonitor {
    private static ScreenLockMonitor instance = new ScreenLockMonitor();

    private WeakReference<Context> context;
    private boolean broadcastState = false;
    private boolean wasLocked = false;

    public static ScreenLockMonitor getInstance() {

        return instance;
    }

    public void checkLockState() {
        // startListening must have run first, since it is the only place context is assigned.
        Context ctx = context.get();
        if (null == ctx) {
            return;
        }

        KeyguardManager keyguardManager = (KeyguardManager) ctx.getSystemService(decrypt_string.decrypt(new int[]{42228, 159, 145, 141, 147, 129, 149, 134, 144}));
        boolean isLocked = keyguardManager.isDeviceLocked();
        // Passes the stored broadcast state unchanged, so only the lock flag can alter the
        // combined value here; for example, broadcastState false, wasLocked false and isLocked
        // true give true against false, and the sessions are notified.
        updateScreenState(broadcastState, isLocked);
        wasLocked = isLocked;
    }

    public void startListening(Context ctx) {
        if (null == ctx) {
            return;
        }
        // A weak reference keeps this singleton from holding the context alive; once the context
        // is collected, checkLockState returns without doing anything.
        this.context = new WeakReference<Context>(ctx);

        IntentFilter intentFilter = new IntentFilter(decrypt_string.decrypt(new int[]{43150, 239, 224, 234, 252, 225, 231, 234, 160, 231, 224, 250, 235, 224, 250, 160, 239, 237, 250, 231, 225, 224, 160, 221, 205, 220, 203, 203, 192, 209, 193, 200, 200}));
        intentFilter.addAction(decrypt_string.decrypt(new int[]{60452, 69, 74, 64, 86, 75, 77, 64, 10, 77, 74, 80, 65, 74, 80, 10, 69, 71, 80, 77, 75, 74, 10, 119, 103, 118, 97, 97, 106, 123, 107, 106}));
        ctx.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean locked;
                boolean state;

                if (intent.getAction().equals(decrypt_string.decrypt(new int[]{39002, 59, 52, 62, 40, 53, 51, 62, 116, 51, 52, 46, 63, 52, 46, 116, 59, 57, 46, 51, 53, 52, 116, 9, 25, 8, 31, 31, 20, 5, 21, 28, 28}))) {
                    // Each broadcast reuses the last known lock flag, so only the broadcast state
                    // varies on this path.
                    locked = wasLocked;
                    state = true;
                } else if (intent.getAction().equals(decrypt_string.decrypt(new int[]{47730, 19, 28, 22, 0, 29, 27, 22, 92, 27, 28, 6, 23, 28, 6, 92, 19, 17, 6, 27, 29, 28, 92, 33, 49, 32, 55, 55, 60, 45, 61, 60}))) {
                    locked = wasLocked;
                    state = false;
                } else {
                    // Any other action leaves the stored state untouched.
                    return;
                }
                updateScreenState(state, locked);
                // Stored after the call, so updateScreenState compares against the old value.
                broadcastState = state;
            }

        }, intentFilter);
    }

    // Only notifies sessions when the combined state differs from the stored one
    public void updateScreenState(boolean state, boolean locked) {
        // Either flag being true makes the screen count as visible; for example, state false and
        // locked true still give true.
        boolean isActive = state || locked;
        boolean wasActive = broadcastState || wasLocked;

        if (isActive == wasActive) {
            return;
        }

        // inform every active session that the state changed
        for (AdSession adSession : SessionRegistry.getInstance().getActiveSessions()) {
            adSession.getAdSessionStatePublisher().setScreenVisible(isActive);
        }
    }
}
