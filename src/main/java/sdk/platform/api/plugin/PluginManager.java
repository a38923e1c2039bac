package sdk.platform.api.plugin;

import app.analytics.bridge.report.LoginManager;

/**
 * The game's entry to the login platform's plugin calls; each goes to the platform that
 * LoginManager created for the channel.
 */
public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    private PluginManager() {
    }

    /**
     * An eagerly created singleton with no state; every call goes to LoginManager's current
     * instance.
     */
    public static PluginManager getInstance() {
        return instance;
    }

    public boolean isSupported(String methodName) {
        return LoginManager.getInstance().isSupported(methodName);
    }

    public void exit() {
        LoginManager.getInstance().exitGame();
    }
}
