// Stand-in for the GDT SDK's report value provider.
package com.qq.e.comm.plugin.config.provider;

public interface ValueProvider {
    String getValue();
}
