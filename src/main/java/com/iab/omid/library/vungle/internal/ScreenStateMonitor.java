/*
 * Tracks whether the screen is on and whether the device is locked, and tells each session
 * returned by c.c().b() when the OR of the two flags changes. register keeps a weak reference to
 * the context and installs a receiver for two decoded broadcast actions. refreshLockState uses
 * that context to read the lock state from a system service. Both paths call notifyStateChanged
 * before storing the new value, so the comparison always sees the previous state. refreshLockState
 * does nothing until register has received a non-null context.
 */
package com.iab.omid.library.vungle.internal;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;

import java.lang.ref.WeakReference;

public class ScreenStateMonitor {

    private static ScreenStateMonitor instance = new ScreenStateMonitor();
    /**
     * Held weakly so the monitor does not keep the context alive; once the reference is cleared,
     * refreshLockState returns early.
     */
    private WeakReference<Context> contextRef;
    private boolean screenActive = false;
    private boolean deviceLocked = false;

    public static ScreenStateMonitor getInstance() {
        return instance;
    }

    public void refreshLockState() {
        Context context = this.contextRef == null ? null : this.contextRef.get();
        if (context == null) {
            return;
        }
        // The service is cast to KeyguardManager. The field is written only after notifying,
        // because notifyStateChanged compares against the stored old value.
        boolean deviceLocked = ((KeyguardManager) context.getSystemService(decrypt_string.decrypt(new int[]{42409, 194, 204, 208, 206, 220, 200, 219, 205}))).isDeviceLocked();
        notifyStateChanged(this.screenActive, deviceLocked);
        this.deviceLocked = deviceLocked;
    }

    public void register(Context context) {
        if (context == null) {
            return;
        }
        this.contextRef = new WeakReference<>(context);
        IntentFilter intentFilter = new IntentFilter(decrypt_string.decrypt(new int[]{44337, 80, 95, 85, 67, 94, 88, 85, 31, 88, 95, 69, 84, 95, 69, 31, 80, 82, 69, 88, 94, 95, 31, 98, 114, 99, 116, 116, 127, 110, 126, 119, 119}));
        intentFilter.addAction(decrypt_string.decrypt(new int[]{62021, 36, 43, 33, 55, 42, 44, 33, 107, 44, 43, 49, 32, 43, 49, 107, 36, 38, 49, 44, 42, 43, 107, 22, 6, 23, 0, 0, 11, 26, 10, 11}));
        // Each call registers a new anonymous receiver with the context.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean locked;
                // The first action marks the screen active and keeps the stored lock flag; the
                // second marks it inactive.
                if (intent.getAction().equals(decrypt_string.decrypt(new int[]{59582, 223, 208, 218, 204, 209, 215, 218, 144, 215, 208, 202, 219, 208, 202, 144, 223, 221, 202, 215, 209, 208, 144, 237, 253, 236, 251, 251, 240, 225, 241, 248, 248}))) {
                    ScreenStateMonitor.this.notifyStateChanged(true, ScreenStateMonitor.this.deviceLocked);
                    ScreenStateMonitor.this.screenActive = true;
                    return;
                }
                if (intent.getAction().equals(decrypt_string.decrypt(new int[]{49839, 206, 193, 203, 221, 192, 198, 203, 129, 198, 193, 219, 202, 193, 219, 129, 206, 204, 219, 198, 192, 193, 129, 252, 236, 253, 234, 234, 225, 240, 224, 225}))) {
                    ScreenStateMonitor screenStateMonitor = ScreenStateMonitor.this;
                    // This branch only passes the stored lock flag through unchanged.
                    if (ScreenStateMonitor.this.deviceLocked) {
                        locked = true;
                    } else {
                        locked = false;
                    }
                    screenStateMonitor.notifyStateChanged(false, locked);
                    ScreenStateMonitor.this.screenActive = false;
                }
            }
        }, intentFilter);
    }

    /**
     * Only the OR of the two flags is compared. For example, going from screen off and unlocked
     * (false) to screen on and locked (true) notifies sessions with true. Going from screen on and
     * unlocked to screen off and locked gives true on both sides, so nothing is sent. This method
     * never stores the values; callers do that afterwards.
     */
    public void notifyStateChanged(boolean screenActive, boolean deviceLocked) {
        // Sessions are only notified when the combined state actually changes
        if ((deviceLocked || screenActive) == (this.deviceLocked || this.screenActive)) {
            return;
        }
        for (com.iab.omid.library.vungle.adsession.a session : c.c().b()) {
            session.d().b(deviceLocked || screenActive);
        }
    }
}
