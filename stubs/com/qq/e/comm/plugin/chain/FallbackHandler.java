// Stand-in for the GDT SDK's click handler that answers a click no other handler took (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

public class FallbackHandler implements ChainHandler {

    @Override
    public boolean canHandle(ClickContext config) {
        return false;
    }

    @Override
    public boolean handle(ClickContext config, ChainCallback callback) {
        return false;
    }
}
