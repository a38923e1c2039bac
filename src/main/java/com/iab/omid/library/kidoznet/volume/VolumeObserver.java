/*
 * Watches system settings and reports the music stream volume to a listener as a normalized float.
 * register reads and reports the current value at once, then subscribes to changes under
 * Settings.System.CONTENT_URI and its descendants. Each change notification rereads the volume and
 * reports it only if it differs from the last reported value. lastVolume is the state shared by
 * both paths, and unregister stops further notifications.
 */
package com.iab.omid.library.kidoznet.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.common.decrypt_string;

public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeNormalizer volumeNormalizer;
    private final VolumeListener volumeListener;
    private float lastVolume;

    public VolumeObserver(final Handler handler, final Context context, final VolumeNormalizer normalizer,
                          final VolumeListener listener) {
        // The handler passed to ContentObserver decides which thread onChange runs on.
        super(handler);

        this.context = context;
        // The audio manager is looked up once from the given context and reused for every read.
        audioManager = (AudioManager) context.getSystemService(decrypt_string.decrypt(new int[]{26326, 183, 163, 178, 191, 185}));
        volumeNormalizer = normalizer;
        volumeListener = listener;
    }

    private boolean hasVolumeChanged(final float volume) {
        // Exact float comparison, so any difference, however small, counts as a change.
        return volume != lastVolume;
    }

    private float readNormalizedVolume() {
        // Only the music stream is read, so a settings change that leaves it the same is filtered
        // out by hasVolumeChanged.
        int stream = AudioManager.STREAM_MUSIC;

        int currentVolume = audioManager.getStreamVolume(stream);
        int maxVolume = audioManager.getStreamMaxVolume(stream);

        // The current and maximum levels both go to the normalizer, which maps them to the float
        // sent to the listener.
        return volumeNormalizer.normalize(currentVolume, maxVolume);
    }

    private void notifyVolumeListener() {
        volumeListener.onVolumeChanged(lastVolume);
    }

    public void register() {
        // Reading before subscribing means the listener gets a value even if no setting ever
        // changes.
        lastVolume = readNormalizedVolume();

        notifyVolumeListener();

        // Passing true also registers for descendant URIs, so changes anywhere under the system
        // settings URI arrive here.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(final boolean selfChange) {
        super.onChange(selfChange);

        final float normalizedVolume = readNormalizedVolume();

        // Any system setting change triggers onChange, so this check keeps the listener from
        // hearing the same volume twice in a row.
        if (hasVolumeChanged(normalizedVolume)) {
            lastVolume = normalizedVolume;
            notifyVolumeListener();
        }
    }
}
