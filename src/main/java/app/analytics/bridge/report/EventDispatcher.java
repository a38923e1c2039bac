package app.analytics.bridge.report;

import app.login.sdk.ChannelManager;

/**
 * Holds the channel's event handler plugin, created once the SDK is active; a channel without one
 * leaves it null.
 */
public class EventDispatcher {
    private static final int SLOT = 6;
    private static final EventDispatcher instance = new EventDispatcher();

    private Object handler;

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void loadHandler() {
        // Each call asks ChannelManager for slot 6 again and replaces the held handler, which is
        // null for a channel without one.
        handler = ChannelManager.getInstance().createHandler(SLOT);
    }

    public Object getHandler() {
        return handler;
    }
}
