/*
 * Lets scripts read and replace the dispatcher's JSON parameters and copy or merge JSON objects
 * through JsonUtils, with optional boolean flags that default to true when left out.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends BaseCommand2 {

    public static Object setResultJson(AdEventDispatcher instance, List<Object> args) {
        JSONObject json = getArg(args, 0, JSONObject.class);
        instance.setParams(json);
        return null;
    }

    public static JSONObject cloneJson(List<Object> args) {
        JSONObject src = getArg(args, 0, JSONObject.class);
        boolean includeDefaults = true;

        // The flag is read only when a second argument exists; passing false changes the copy mode
        // JsonUtils.copy applies.
        if (args.size() > 1) {
            includeDefaults = getArg(args, 1, Boolean.class);
        }
        return JsonUtils.copy(src, includeDefaults);
    }

    public static Object mergeJson(List<Object> args) {
        JSONObject updates = getArg(args, 0, JSONObject.class);
        JSONObject base = getArg(args, 1, JSONObject.class);
        boolean keepExisting = true;

        if (args.size() > 2) {
            keepExisting = getArg(args, 2, Boolean.class);
        }
        // Any result lands in the objects passed in, and the function itself returns null.
        JsonUtils.merge(updates, base, keepExisting);
        return null;
    }

    public static JSONObject getJsonData(AdEventDispatcher instance) {
        return instance.getParams();
    }
}
