// Stand-in for the GDT SDK's click chain callback wrapper (hands each call on).
package com.qq.e.comm.plugin.chain.callback;

public class CallbackWrapper implements ChainCallback {
    private final ChainCallback callback;

    public CallbackWrapper(ChainCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
