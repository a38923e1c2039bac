// Stand-in for the GDT SDK's per-ad callback of a landing page under a video (countdown, expand, floating restore).
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.RegistryItem;

public interface LandingPageCallback extends RegistryItem {

    CallbackChannel<Void> onCountdownStop();

    CallbackChannel<Integer> onCountdown();

    CallbackChannel<Void> onExpand();

    CallbackChannel<Void> onRequestExpand();

    CallbackChannel<Void> onFloatingRestore();
}
