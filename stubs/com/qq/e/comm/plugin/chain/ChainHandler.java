// Stand-in for the GDT SDK's click chain handler (one way of answering a click).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

public interface ChainHandler {

    boolean canHandle(ClickContext config);

    boolean handle(ClickContext config, ChainCallback callback);
}
