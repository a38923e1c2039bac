// Stand-in for the Pangle ad SDK class GlobalSettings (members from its callers).
package com.bytedance.sdk.component.adexpress.settings.global;

public class GlobalSettings {
    private static final GlobalSettings INSTANCE = new GlobalSettings();
    private final Environment environment = new Environment();

    public GlobalSettings() {
    }
    public static GlobalSettings getInstance() { return INSTANCE; }
    public Environment getEnvironment() { return environment; }

    public static class Environment {
        private android.content.Context context;

        public android.content.Context getContext() { return context; }
        public void setContext(android.content.Context context) { this.context = context; }
    }
}
