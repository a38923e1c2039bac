// Stand-in for the GDT SDK's default report value provider (its value comes from the native library, which is not here).
package com.qq.e.comm.plugin.config.provider;

public class DefaultValueProvider implements ValueProvider {
    @Override
    public String getValue() {
        return "";
    }
}
