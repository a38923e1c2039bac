// Stand-in for the GDT SDK's click chain callback.
package com.qq.e.comm.plugin.chain.callback;

public interface ChainCallback {

    void onFinish();
}
