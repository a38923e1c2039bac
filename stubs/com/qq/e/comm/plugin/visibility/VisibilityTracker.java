// Stand-in for the GDT SDK's visibility tracker (registered on a context; nothing in this build measures the visible share, so its listener is never told).
package com.qq.e.comm.plugin.visibility;

import android.content.Context;

public class VisibilityTracker {
    private final Listener listener;
    private Context context;

    public VisibilityTracker(Listener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        this.context = context;
    }

    public void unregister(Context context) {
        if (this.context == context) {
            this.context = null;
        }
    }

    public interface Listener {
        void onChanged(float percent);
    }
}
