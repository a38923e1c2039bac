package app.analytics.bridge.report;

import app.login.sdk.ChannelManager;

/**
 * Holds the channel's delegate plugin, created once the SDK is active; a channel without one
 * leaves it null.
 */
public class DelegateManager {
    private static final int SLOT = 3;
    private static final DelegateManager instance = new DelegateManager();

    private Object delegate;

    private DelegateManager() {
    }

    public static DelegateManager getInstance() {
        return instance;
    }

    public void loadDelegate() {
        // Each call asks ChannelManager for slot 3 again and replaces the held object, which is
        // null for a channel without one.
        delegate = ChannelManager.getInstance().createHandler(SLOT);
    }

    public Object getDelegate() {
        return delegate;
    }
}
