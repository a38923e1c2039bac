// Stand-in for the Zk ad engine's CommandTarget.
package com.zk.adengine.lk_sdk.interfaces;

public interface CommandTarget {
    String getName();

    void broadcastCommand(String text);

    void invoke(String text);

    void applyVisibility(String text);

    void runAction(String text);

    void applyState(String text);
}
