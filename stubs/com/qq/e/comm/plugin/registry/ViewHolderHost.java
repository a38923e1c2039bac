// Stand-in for the GDT SDK's callback host (owns the callbacks it subscribes; dead once destroyed).
package com.qq.e.comm.plugin.registry;

public interface ViewHolderHost {

    CallbackRegistry getCallbackRegistry();

    boolean isDestroyed();
}
