// Stand-in for the Kuaishou ad SDK class DetailVideoView (members from its callers).
package com.kwad.components.core.video;

public class DetailVideoView {
    public DetailVideoView() {
    }
    public android.content.Context getContext() { return null; }
}
