// Stand-in for the GDT SDK's command-keyed report value provider.
package com.qq.e.comm.plugin.provider;

public interface ValueProvider {
    String getValue(int cmd);
}
