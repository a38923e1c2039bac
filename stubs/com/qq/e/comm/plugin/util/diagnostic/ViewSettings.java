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

    /**
     * No view ids are set for placements or apps here, so every lookup finds none (-1).
     */
    public int getId(String placementId, android.content.Context context) {
        return -1;
    }

    public int getPageId(String placementId) {
        return -1;
    }

    public int getIdByAppId(String appId) {
        return -1;
    }
}
