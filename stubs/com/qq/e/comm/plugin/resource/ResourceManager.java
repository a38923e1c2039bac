// Stand-in for the GDT SDK's remote resource manager (its resource server is not reached here).
package com.qq.e.comm.plugin.resource;

import android.content.Context;

public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    private volatile Context context;

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
    }
}
