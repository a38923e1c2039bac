// Stand-in for the ad quality SDK's last-resort function table that scripts call by name.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkContext {

    public interface Function {
        Object call(AdEventDispatcher dispatcher, List<Object> args, EventBus bus);
    }

    private final Map<String, Function> functions = new ConcurrentHashMap<>();

    public void register(String name, Function function) {
        functions.put(name, function);
    }

    // A name with no function behind it is an error of the script.
    public Object invoke(AdEventDispatcher dispatcher, String name, List<Object> args, EventBus bus) {
        Function function = functions.get(name);
        if (function == null) {
            throw new IllegalArgumentException("no function " + name);
        }
        return function.call(dispatcher, args, bus);
    }
}
