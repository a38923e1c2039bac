// Stand-in for the Kuaishou ad SDK class AudioManager2 (members from its callers).
package com.kwad.components.core.audio;

public class AudioManager2 {
    private final android.media.AudioManager audioManager;
    public AudioManager2(android.content.Context p0) {
        audioManager = (android.media.AudioManager) p0.getSystemService(android.content.Context.AUDIO_SERVICE);
    }
    public static com.kwad.components.core.audio.AudioManager2 get(android.content.Context p0) {
        return new com.kwad.components.core.audio.AudioManager2(p0);
    }
    public boolean isVolumeMuted() {
        return audioManager == null || audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) <= 0;
    }
}
