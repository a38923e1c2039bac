// Stand-in for the ad quality SDK's typed access to script call arguments.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class ArgumentUtils {
    private ArgumentUtils() {
    }

    public static <T> T getArgument(List<?> args, int index, Class<T> type) {
        return BridgeArgs.getArg(args, index, type);
    }
}
