/*
 * Tracks the device's music-stream volume and passes it to a listener as a calculated float.
 * register reads the volume, reports it once, then subscribes to system settings changes. Each
 * later change notification re-reads the volume and reports it only when the float differs from
 * the last stored value. unregister ends the subscription.
 */
package com.iab.omid.library.fyber.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.common.decrypt_string;

public final class VolumeObserver extends ContentObserver {

    private float currentVolume;
    private final AudioManager audioManager;
    private final Context context;
    private final VolumeCalculator volumeCalculator;
    private final VolumeListener volumeListener;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator volumeCalculator, VolumeListener volumeListener) {
        super(handler);
        this.context = context;
        // The audio service is looked up once here, so every later read goes through this same
        // AudioManager instance.
        audioManager = (AudioManager) context.getSystemService(decrypt_string.decrypt(new int[]{2553, 152, 140, 157, 144, 150}));
        this.volumeCalculator = volumeCalculator;
        this.volumeListener = volumeListener;
    }

    private float readVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maximumVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The calculator turns the raw step pair into the reported float; for example, a current
        // step of 5 out of a maximum of 15 goes in as (5, 15).
        return volumeCalculator.calculateVolume(currentVolume, maximumVolume);
    }

    private boolean isVolumeChanged(float newValue) {
        return newValue != currentVolume;
    }

    private void notifyListener() {
        volumeListener.onVolumeChanged(currentVolume);
    }

    public void register() {
        // The first read and notify happen before subscribing, so the listener gets a starting
        // value even if no setting ever changes.
        currentVolume = readVolume();
        notifyListener();
        // Subscribes to all system settings with descendants included, so onChange also fires for
        // changes unrelated to volume; the equality check in onChange filters those out.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float newVolume = readVolume();

        // Exact float comparison: a settings change that yields the same calculated value sends no
        // notification.
        if (isVolumeChanged(newVolume)) {
            currentVolume = newVolume;
            notifyListener();
        }
    }
}
