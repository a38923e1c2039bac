// Stand-in for the Kuaishou ad SDK class AudioManager2 (members from its callers).
package com.kwad.components.core.audio;

public class AudioManager2 {
    public AudioManager2() {
    }
}
