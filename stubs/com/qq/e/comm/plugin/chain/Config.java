// Stand-in for the GDT SDK's click chain (runs a click through its handlers).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

public interface Config {

    void handle(ClickContext config, ChainCallback callback);
}
