/*
 * Tracks the music-stream volume. c() computes the current value, reports it and then registers
 * for changes under Settings.System. On each change, onChange recomputes the value through the
 * calculator and reports it only if it differs from the last value stored in e. d() unregisters.
 * Until c() runs, e holds 0, so c() should come before any change arrives.
 */
package com.iab.omid.library.vungle.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.common.decrypt_string;

public final class d extends ContentObserver {
    private final Context a;
    private final AudioManager b;
    private final a c;
    private final c d;
    private float e;

    public d(Handler handler, Context context, a volumeCalculator, c listener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService(decrypt_string.decrypt(new int[]{37738, 11, 31, 14, 3, 5}));
        this.c = volumeCalculator;
        this.d = listener;
    }

    private float a() {
        int volume = this.b.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = this.b.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The raw stream volume and the maximum stream volume are handed to the calculator, which
        // produces the reported float.
        return this.c.a(volume, maxVolume);
    }

    private boolean a(float newVolume) {
        // Uses exact float equality, so any change in the computed value counts as new.
        return newVolume != this.e;
    }

    private void b() {
        this.d.a(this.e);
    }

    public void c() {
        // The baseline is set and reported before registering, so the first onChange compares
        // against a real value.
        this.e = this.a();
        this.b();
        // notifyForDescendants is true, so changes under any sub-URI of Settings.System trigger
        // onChange, not only volume changes.
        this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void d() {
        this.a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = this.a();
        if (this.a(newVolume)) {
            this.e = newVolume;
            this.b();
        }

    }

}
