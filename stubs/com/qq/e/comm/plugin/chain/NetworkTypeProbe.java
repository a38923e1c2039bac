// Stand-in for the GDT SDK's network type probe run after a click is accepted (no probe here).
package com.qq.e.comm.plugin.chain;

import com.qq.e.comm.plugin.chain.callback.ChainCallback;

public class NetworkTypeProbe implements ChainHandler {

    @Override
    public boolean canHandle(ClickContext config) {
        return false;
    }

    @Override
    public boolean handle(ClickContext config, ChainCallback callback) {
        return false;
    }
}
