// Stand-in for the Kuaishou ad SDK class AudioManager2 (members from its callers).
package com.kwad.components.core.manager;

public class AudioManager2 {
    public AudioManager2() {
    }
    public static com.kwad.components.core.manager.AudioManager2 getInstance(android.content.Context context) { return null; }
    public void setMuted(boolean muted) {}
}
