// Stand-in for the GDT SDK's registry of detached video views.
package com.qq.e.comm.plugin.video2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ViewRegistry {
    private static final ViewRegistry INSTANCE = new ViewRegistry();
    private final Set<VideoPlayer> views = Collections.newSetFromMap(new WeakHashMap<VideoPlayer, Boolean>());

    public static ViewRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(VideoPlayer view) {
        views.add(view);
    }

    public synchronized void unregister(VideoPlayer view) {
        views.remove(view);
    }
}
