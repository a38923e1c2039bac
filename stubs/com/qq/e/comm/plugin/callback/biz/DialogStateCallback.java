// Stand-in for the GDT SDK's per-ad dialog state callback (a dialog of some type shown or dismissed).
package com.qq.e.comm.plugin.callback.biz;

import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.RegistryItem;

public interface DialogStateCallback extends RegistryItem {

    CallbackChannel<Integer> onShow();

    CallbackChannel<Integer> onDismiss();
}
