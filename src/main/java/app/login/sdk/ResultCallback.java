package app.login.sdk;

import ads.listener.ConnectionChecker;

/**
 * The channel's secondary reporting plugin: it says which methods it supports and receives each
 * recorded result.
 */
public interface ResultCallback extends SupportChecker {
    /**
     * Receives each recorded result. What the plugin supports is reported through the inherited
     * SupportChecker methods.
     */
    void onResult(ConnectionChecker result);
}
