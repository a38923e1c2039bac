// Stand-in for the GDT SDK's view setting level (the last level the request parameters carried).
package com.qq.e.comm.plugin.util.view;

public class ViewSettings {
    private static final ViewSettings INSTANCE = new ViewSettings();
    private volatile int level = -1;

    public static ViewSettings getInstance() {
        return INSTANCE;
    }

    /**
     * Per-key levels are not kept here; the last level set answers, -1 before any.
     */
    public int lookup(String key) {
        return level;
    }

    public void update(int level) {
        this.level = level;
    }
}
