/*
 * Runs one click through an ordered list of handler classes, creating a fresh instance of each and
 * calling canHandle then handle until one accepts. After an acceptance a NetworkTypeProbe may also
 * handle the click, and the elapsed cost is reported. ChainReporter receives (false, 0) on start,
 * (true, 1) when a class cannot be created, and (true, 2) when every handler declined.
 */
package com.qq.e.comm.plugin.chain;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.chain.callback.CallbackWrapper;
import com.qq.e.comm.plugin.chain.callback.ChainCallback;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public abstract class HandlerChain implements Config {

    public final List<Class<? extends ChainHandler>> handlerClasses;

    /**
     * Kept across calls to handle on the same chain and never reset. Once a declining EventQueue
     * handler reports isReady, every later handler sees firstInChain as false.
     */
    private boolean passed;

    public HandlerChain() {
        handlerClasses = new ArrayList<>();
        passed = false;
    }

    /**
     * Yields null when newInstance throws, for example for a class without an accessible
     * no-argument constructor. handle treats null as fatal and stops without finishing the context
     * or calling the callback.
     */
    private ChainHandler instantiate(Class<? extends ChainHandler> handlerClass) {
        ChainHandler handler = null;
        try {
            handler = handlerClass.newInstance();
        } catch (Exception e) {
            //ignore...
        }
        return handler;
    }

    @Override
    public void handle(ClickContext config, ChainCallback callback) {
        // An empty list returns with no report and no callback.
        if (handlerClasses.size() <= 0) {
            return;
        }
        ChainCallback decorated = new CallbackWrapper(callback);
        ChainReporter.reportResult(false, 0, config);
        long mark = System.currentTimeMillis();
        for (Class<? extends ChainHandler> clazz : handlerClasses) {
            ChainHandler handler = instantiate(clazz);
            if (handler == null) {
                ChainReporter.reportResult(true, 1, config);
                return;
            }
            boolean readyFlag = handler.canHandle(config);
            Logger2.debug(getClass().getSimpleName(), clazz.getSimpleName() + decrypt_string.decrypt(new int[]{59140, 40, 36, 103, 101, 106, 69, 103, 112, 109, 107, 106, 36, 57, 36}) + readyFlag);
            if (!readyFlag) {
                continue;
            }
            config.firstInChain = !passed;
            boolean accepted = handler.handle(config, decorated);
            Logger2.debug(getClass().getSimpleName(), clazz.getSimpleName() + decrypt_string.decrypt(new int[]{14759, 139, 135, 198, 196, 211, 206, 200, 201, 225, 206, 201, 206, 212, 207, 135, 154, 135}) + accepted);
            if (accepted) {
                ChainHandler netProcessor = instantiate(NetworkTypeProbe.class);
                if (netProcessor != null && netProcessor.canHandle(config)) {
                    netProcessor.handle(config, decorated);
                }
                ChainReporter.reportCost(2300008, mark, config);
                return;
            }
            if (handler instanceof EventQueue) {
                EventQueue eventQueue = (EventQueue) handler;
                passed = passed || eventQueue.isReady();
            }
        }
        if (config.notifyOnExhausted) {
            decorated.onFinish();
        }
        config.finish();
        ChainReporter.reportResult(true, 2, config);
    }
}
