// Stand-in for the vivo ad SDK's runtime state holder (foreground state, install switch).
package com.vivo.mobilead.manager;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private volatile boolean foreground;
    private volatile long lastForegroundTime;
    private volatile long lastBackgroundTime;

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void onForeground() {
        lastForegroundTime = System.currentTimeMillis();
    }

    public void onBackground() {
        lastBackgroundTime = System.currentTimeMillis();
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isAutoInstallEnabled() {
        return false;
    }
}
