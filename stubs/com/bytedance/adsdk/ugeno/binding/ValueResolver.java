// Stand-in for the Pangle UGeno SDK's value binder: a bound value resolved against the data.
package com.bytedance.adsdk.ugeno.binding;

import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;

import org.json.JSONObject;

public class ValueResolver {
    public static String resolve(String value, JSONObject data) {
        return ImagePathResolver.resolve(value, data);
    }
}
