/*
 * Tracks whether ad sessions should count as on screen, from two broadcast actions and the device
 * lock state, and pushes each change to every session in the registry. a(Context) registers a
 * receiver that records the broadcast state in b, and a() polls KeyguardManager and records the
 * lock state in c_3. Both paths call a(boolean, boolean) with the new value and the other stored
 * value before storing the new one, so the comparison there still sees the old combined state.
 */
package com.iab.omid.library.ironsrc.internal;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;

import java.lang.ref.WeakReference;

public class j
{
    private static j d;
    /**
     * Held weakly so this shared instance does not keep the context alive; a() does nothing once
     * the context has been collected.
     */
    private WeakReference<Context> a;
    private boolean b;
    private boolean c_3;
    
    static {
        j.d = new j();
    }
    
    public j() {
        this.b = false;
        this.c_3 = false;
    }
    
    public static j b() {
        return j.d;
    }
    
    public void a(final Context context) {
        if (context == null) {
            return;
        }
        this.a = new WeakReference<Context>(context);
        final IntentFilter intentFilter = new IntentFilter(decrypt_string.decrypt(new int[] { 38030, 239, 224, 234, 252, 225, 231, 234, 160, 231, 224, 250, 235, 224, 250, 160, 239, 237, 250, 231, 225, 224, 160, 221, 205, 220, 203, 203, 192, 209, 193, 200, 200 }));
        intentFilter.addAction(decrypt_string.decrypt(new int[] { 6008, 25, 22, 28, 10, 23, 17, 28, 86, 17, 22, 12, 29, 22, 12, 86, 25, 27, 12, 17, 23, 22, 86, 43, 59, 42, 61, 61, 54, 39, 55, 54 }));
        context.registerReceiver((BroadcastReceiver)new BroadcastReceiver() {
            public void onReceive(final Context context, final Intent intent) {
                boolean b = true;
                if (intent.getAction().equals(decrypt_string.decrypt(new int[] { 26378, 107, 100, 110, 120, 101, 99, 110, 36, 99, 100, 126, 111, 100, 126, 36, 107, 105, 126, 99, 101, 100, 36, 89, 73, 88, 79, 79, 68, 85, 69, 76, 76 }))) {
                    // a(...) runs before b is overwritten at the end, so it compares against the
                    // previous broadcast state.
                    j.this.a(true, j.this.c_3);
                }
                else if (intent.getAction().equals(decrypt_string.decrypt(new int[] { 18859, 202, 197, 207, 217, 196, 194, 207, 133, 194, 197, 223, 206, 197, 223, 133, 202, 200, 223, 194, 196, 197, 133, 248, 232, 249, 238, 238, 229, 244, 228, 229 }))) {
                    b = false;
                    j.this.a(false, j.this.c_3);
                }
                else {
                    // Actions other than the two checked above leave b unchanged.
                    return;
                }
                j.this.b = b;
            }
        }, intentFilter);
    }
    
    public void a(final boolean state, final boolean locked) {
        // Only notify sessions when the combined state actually changes
        if ((!locked && !state) == (!this.c_3 && !this.b)) {
            return;
        }
        // Reached only when the "neither flag set" value differs between the new and stored input.
        // For example, stored b true and c_3 false give false, while new state false and locked
        // false give true, so the sessions are updated.
        for (final com.iab.omid.library.ironsrc.adsession.InternalAdSession adSession : c.c().b()) {
            // Visible if either flag is set: state false with locked true still reports visible.
            adSession.getAdSessionStatePublisher().setScreenVisible(state || locked);
        }
    }
    
    public void a() {
        final Context context = this.a.get();
        if (context == null) {
            return;
        }
        final boolean deviceLocked = ((KeyguardManager)context.getSystemService(decrypt_string.decrypt(new int[] { 37613, 134, 136, 148, 138, 152, 140, 159, 137 }))).isDeviceLocked();
        this.a(this.b, deviceLocked);
        // Stored after the call so that a(boolean, boolean) compares against the previous lock
        // state.
        this.c_3 = deviceLocked;
    }
}
