// Stand-in for the GDT SDK's kind of a downloadable plugin (its id is sent with load reports).
package com.qq.e.comm.plugin.loader;

public class PluginType {
    public final int id;

    public PluginType(int id) {
        this.id = id;
    }
}
