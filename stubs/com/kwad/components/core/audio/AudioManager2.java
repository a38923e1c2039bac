// Stand-in for the Kuaishou ad SDK class AudioManager2 (members from its callers).
package com.kwad.components.core.audio;

public class AudioManager2 {
    private final android.media.AudioManager audioManager;
    public AudioManager2(android.content.Context context) {
        audioManager = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
    }
    public static com.kwad.components.core.audio.AudioManager2 get(android.content.Context context) {
        return new com.kwad.components.core.audio.AudioManager2(context);
    }
    public boolean isVolumeMuted() {
        return audioManager == null || audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) <= 0;
    }
}
