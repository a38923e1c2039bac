// Stand-in for the Pangle ad SDK class DatabaseHelperLocator (members from its callers): finds the SDK's local database helper.
package com.bytedance.sdk.openadsdk.core;

public class DatabaseHelperLocator {
    private final DatabaseHelperFactory.Helper helper;

    public DatabaseHelperLocator() {
        this.helper = null;
    }
    private DatabaseHelperLocator(android.content.Context context) {
        this.helper = new DatabaseHelperFactory.Helper(lb_2.u(context).u());
    }
    private static volatile DatabaseHelperLocator instance;

    public static DatabaseHelperLocator getInstance(android.content.Context context) {
        if (instance == null) {
            synchronized (DatabaseHelperLocator.class) {
                if (instance == null) {
                    instance = new DatabaseHelperLocator(context);
                }
            }
        }
        return instance;
    }
    public DatabaseHelperFactory.Helper getHelper() { return helper; }
}
