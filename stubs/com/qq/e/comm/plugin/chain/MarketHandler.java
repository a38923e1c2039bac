// Stand-in for the GDT SDK's click handler that opens the app market page (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

public class MarketHandler implements ChainHandler {

    @Override
    public boolean canHandle(ClickContext config) {
        return false;
    }

    @Override
    public boolean handle(ClickContext config, ChainCallback callback) {
        return false;
    }
}
