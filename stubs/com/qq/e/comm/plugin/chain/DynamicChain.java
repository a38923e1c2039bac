// Stand-in for the GDT SDK's click chain built from a given list of handler classes.
package com.qq.e.comm.plugin.chain;

public class DynamicChain extends HandlerChain {

    @SuppressWarnings("unchecked")
    public DynamicChain(Class[] classes) {
        for (Class c : classes) {
            handlerClasses.add((Class<? extends ChainHandler>) c);
        }
    }
}
