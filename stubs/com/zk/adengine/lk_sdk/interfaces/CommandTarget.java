// Stand-in for the Zk ad engine's CommandTarget.
package com.zk.adengine.lk_sdk.interfaces;

public interface CommandTarget {
    String getName();

    default void broadcastCommand(String command) {
    }

    default void invoke(String command) {
    }

    default void applyVisibility(String command) {
    }

    default void runAction(String command) {
    }

    default void applyState(String command) {
    }
}
