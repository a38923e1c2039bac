// Stand-in for the GDT SDK's click task result callback.
package com.qq.e.comm.plugin.chain.callback;

public interface ResultCallback {

    void setState(boolean flag);

    void onCancel();

    boolean onConfirm();
}
