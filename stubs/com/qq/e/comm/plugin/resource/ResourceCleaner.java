// Stand-in for the GDT SDK's resource cleaner (its resource store is not here, so there is nothing to clean).
package com.qq.e.comm.plugin.resource;

public class ResourceCleaner {
    private static final ResourceCleaner INSTANCE = new ResourceCleaner();

    public static ResourceCleaner getInstance() {
        return INSTANCE;
    }

    public void clean() {
    }
}
