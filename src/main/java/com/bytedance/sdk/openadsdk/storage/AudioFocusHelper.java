/*
 * Requests and releases transient audio focus for media playback, but only when the SDK settings
 * enable it when the object is constructed. The constructor reads that flag once and, when it is
 * set, creates a focus listener that only logs and fetches the AudioManager. requestFocus then
 * builds a request suited to the API level, and abandonFocus releases it. On API 26 and above,
 * abandonFocus uses the request stored by the last requestFocus call, so calling it first does
 * nothing.
 */
package com.bytedance.sdk.openadsdk.storage;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

public class AudioFocusHelper {
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Read only in the constructor, so a later settings change does not affect an existing
     * instance.
     */
    private boolean enabled = false;
    private AudioAttributes audioAttributes;
    private AudioFocusRequest focusRequest;

    public AudioFocusHelper() {
        enabled = AdSdkContext.getSettings().isAudioFocusEnabled();
        if (enabled) {
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Only logs the change code; it does not pause or resume playback.
                    LogUtils.logMessage(decrypt_string.decrypt(new int[]{16574, 198, 223, 203, 218, 216, 132}) + focusChange);
                }
            };
            audioManager = (AudioManager) (AdSdkContext.getContext().getSystemService(decrypt_string.decrypt(new int[]{54436, 197, 209, 192, 205, 203})));
        }
    }

    public void abandonFocus() {
        if (!enabled) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // focusRequest stays null until requestFocus has run at this API level, and then
            // nothing is released.
            if (audioManager != null && focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        }
    }

    /**
     * Returns -1 when disabled or when no AudioManager is available. Otherwise it returns the
     * platform result, such as AUDIOFOCUS_REQUEST_GRANTED, or AUDIOFOCUS_REQUEST_DELAYED because
     * delayed gain is accepted.
     */
    public int requestFocus() {
        if (!enabled) {
            return -1;
        }
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each call replaces the stored request, so abandonFocus releases the most recent one.
            focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setWillPauseWhenDucked(true)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusListener)
                            .setAudioAttributes(audioAttributes)
                            .build();
            if (audioManager != null) {
                result = audioManager.requestAudioFocus(focusRequest);
            }
        } else {
            if (audioManager != null) {
                result = audioManager.requestAudioFocus(focusListener,
                        // Use the music stream.
                        AudioManager.STREAM_MUSIC,
                        // Request transient focus.
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        return result;
    }
}
