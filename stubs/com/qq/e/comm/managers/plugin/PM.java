// Stand-in for the GDT SDK's plugin manager.
package com.qq.e.comm.managers.plugin;

public class PM {

    private final POFactory factory = new POFactory();

    public POFactory getPOFactory() {
        return factory;
    }
}
