/*
 * Watches system settings and reports the music stream volume as one ratio computed by the
 * supplied provider. c() reads and reports the current value, then registers for changes under
 * Settings.System including descendant URIs; d() unregisters. Between those calls, each onChange
 * re-reads the volume and reports it only when it differs from the last reported value, which is
 * kept in a field.
 */
package com.iab.omid.library.unity3d.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.common.decrypt_string;

public final class d extends ContentObserver {
    private final AudioManager b;
    private final Context a;
    private float e;
    private final c d;
    private final a c;

    public d(Handler handler, Context context, a volumeRatioProvider, c volumeListener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService(decrypt_string.decrypt(new int[]{46170, 59, 47, 62, 51, 53}));
        this.c = volumeRatioProvider;
        this.d = volumeListener;
    }

    /**
     * Reads the music stream's current and maximum volume and lets the ratio provider map them to one
     * float.
     */
    private float a() {
        int streamVolume = this.b.getStreamVolume(AudioManager.STREAM_MUSIC);
        return this.c.a(streamVolume, this.b.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Exact float comparison, so any difference in the computed ratio, however small, counts as a
     * change.
     */
    private boolean a(float f) {
        return f != this.e;
    }

    private void b() {
        this.d.a(this.e);
    }

    public void c() {
        // The first value is reported unconditionally, even if it equals the previously stored
        // one.
        this.e = a();
        b();
        this.a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void d() {
        this.a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        // Any change under Settings.System fires this, not only volume changes, so the comparison
        // below keeps unrelated changes from producing duplicate reports.
        float currentVolume = a();
        if (a(currentVolume)) {
            this.e = currentVolume;
            b();
        }
    }
}
