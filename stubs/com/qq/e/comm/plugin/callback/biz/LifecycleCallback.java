// Stand-in for the GDT SDK's per-ad host lifecycle callback.
package com.qq.e.comm.plugin.callback.biz;

import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.RegistryItem;

public interface LifecycleCallback extends RegistryItem {

    enum Event {
        ON_PAUSE, ON_RESUME, ON_DESTROY
    }

    CallbackChannel<Event> onLifecycleEvent();
}
