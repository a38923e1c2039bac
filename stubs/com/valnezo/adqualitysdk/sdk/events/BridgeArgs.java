// Stand-in for the ad quality SDK's typed access to script call arguments.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public class BridgeArgs {

    // The argument at index when it has the type asked for, else null.
    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        if (args == null || index >= args.size()) {
            return null;
        }
        Object value = args.get(index);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> getList(List<?> args, int index) {
        return getArg(args, index, List.class);
    }
}
