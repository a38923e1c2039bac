// Stand-in for the GDT SDK's extended (per-placement) config layer.
package com.qq.e.comm.plugin.core.data;

public class ExtendConfig extends JsonConfig {

    public ExtendConfig() {
        super();
    }

    public ExtendConfig(String json) {
        super(json);
    }

    public Object get(String key, String source) {
        return getFromGroup(key, source);
    }
}
