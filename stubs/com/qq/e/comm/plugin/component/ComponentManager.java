// Stand-in for the GDT SDK's component registry (keeps the application context for its components).
package com.qq.e.comm.plugin.component;

import android.content.Context;

public class ComponentManager {
    private static final ComponentManager INSTANCE = new ComponentManager();
    private volatile Context context;

    public static ComponentManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
