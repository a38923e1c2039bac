// Stand-in for the GDT SDK's per-ad landing page callback (the landing page opened or closed).
package com.qq.e.comm.plugin.callback.biz;

import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.RegistryItem;

public interface LPCallback extends RegistryItem {

    CallbackChannel<Void> onOpen();

    CallbackChannel<Void> onClose();
}
