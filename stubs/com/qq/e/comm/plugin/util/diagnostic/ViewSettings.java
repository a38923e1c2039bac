// Stand-in for the GDT SDK's view debug settings (applied once at start).
package com.qq.e.comm.plugin.util.diagnostic;

public class ViewSettings {
    private static final ViewSettings INSTANCE = new ViewSettings();
    private volatile boolean applied;

    public static ViewSettings getInstance() {
        return INSTANCE;
    }

    public void apply() {
        applied = true;
    }
}
