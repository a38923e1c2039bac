// Stand-in for the GDT SDK's tracked playback listener entry.
package com.qq.e.comm.plugin.fs.visibility;

import java.lang.ref.WeakReference;

public class TrackedItem {
    public WeakReference<PlaybackListener> listenerRef;
    public String name;
    public boolean active = true;
}
