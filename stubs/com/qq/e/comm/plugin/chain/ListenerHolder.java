// Stand-in for the GDT SDK's holder of dialog result listeners.
package com.qq.e.comm.plugin.chain;

public class ListenerHolder {

    public interface ResultCallback {

        void onConfirm();

        void onCancel();

        void onDismiss(boolean confirmed);

        void onShow(boolean shown);
    }
}
