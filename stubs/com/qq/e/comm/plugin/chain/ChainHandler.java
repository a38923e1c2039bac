// Stand-in for the GDT SDK's click chain handler (one way of answering a click).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

public interface ChainHandler {

    // A handler that does not answer the click declines it, so the chain goes on.
    default boolean canHandle(ClickContext config) {
        return false;
    }

    default boolean handle(ClickContext config, ChainCallback callback) {
        return false;
    }
}
