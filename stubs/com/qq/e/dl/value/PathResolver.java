// Stand-in for the GDT dynamic-layout fallback path resolver (one resolver installed by the host).
package com.qq.e.dl.value;

import org.json.JSONObject;

import java.util.List;

public class PathResolver {

    public interface Resolver {
        Object resolve(JSONObject target, List<PathSegment> segments);
    }

    private static volatile Resolver installed;

    public static void install(Resolver resolver) {
        installed = resolver;
    }

    public static Object resolve(JSONObject target, List<PathSegment> segments) {
        Resolver resolver = installed;
        return resolver == null ? null : resolver.resolve(target, segments);
    }
}
