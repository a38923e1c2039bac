// Stand-in for the ad quality SDK's base of objects callable from its scripts.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public abstract class ScriptObject {

    public static <T> T getArgument(List<?> args, int index, Class<T> type) {
        return BridgeArgs.getArg(args, index, type);
    }
}
