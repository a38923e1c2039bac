// Stand-in for the Pangle UGeno SDK's sensor pager factory (shake/tilt prompt) of a widget.
package com.bytedance.adsdk.ugeno.tree.event;

import android.content.Context;

public interface PagerFactory {
    Pager create(Context context);

    interface Listener {
        void onStateChanged(int state);
    }

    interface Pager {
        void setListener(Listener listener);

        void setTextSize(float size);

        void start();

        void stop();
    }
}
