package app.analytics.bridge.report;

import app.login.sdk.ChannelManager;
import app.login.sdk.SupportChecker;

/**
 * Holds the channel's update plugin; its switches are the methods the plugin supports. Without a
 * plugin for the channel every switch is off.
 */
public class UpdateChecker {
    private static final int SLOT = 2;
    private static final UpdateChecker instance = new UpdateChecker();

    private SupportChecker plugin;

    private UpdateChecker() {
    }

    public static UpdateChecker getInstance() {
        return instance;
    }

    public void initProxy() {
        // Until this runs, and whenever the channel gives no handler for slot 2, plugin stays null
        // and every switch reads as off. A handler of another type throws ClassCastException here.
        plugin = (SupportChecker) ChannelManager.getInstance().createHandler(SLOT);
    }

    public boolean isSwitchOn(String key) {
        return plugin != null && plugin.isSupportMethod(key);
    }
}
