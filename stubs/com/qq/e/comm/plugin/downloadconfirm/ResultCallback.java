// Stand-in for the GDT SDK's download confirm dialog result callback.
package com.qq.e.comm.plugin.downloadconfirm;

public interface ResultCallback {

    void onShown(boolean shown);

    void onDismissed(boolean handled);

    void onCancel();

    boolean onConfirm();
}
