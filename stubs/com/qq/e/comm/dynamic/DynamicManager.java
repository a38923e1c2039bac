// Stand-in for the GDT SDK's dynamic engine manager (readiness and ready listeners).
package com.qq.e.comm.dynamic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DynamicManager {

    private static final DynamicManager INSTANCE = new DynamicManager();
    private final List<DynamicListener> listeners = new CopyOnWriteArrayList<>();

    public static DynamicManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing needs loading for the stand-in engine, so it is ready at once.
     */
    public boolean isReady() {
        return true;
    }

    /**
     * A listener added while ready is told at once; otherwise it waits for the ready call.
     */
    public void addListener(DynamicListener listener, boolean keep) {
        if (isReady()) {
            listener.onReady();
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Version of the script engine; 0 as none is shipped.
     */
    public int getVersion() {
        return 0;
    }

    public interface DynamicListener {
        void onReady();
    }

    /**
     * The stand-in engine needs no loading, so starting it changes nothing.
     */
    public void init(boolean preload) {
    }
}
