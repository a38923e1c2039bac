// Stand-in for the ad quality SDK's base of class registries exposed to its scripts.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdUnitData {
    private String adUnitId;

    public AdUnitData() {
    }

    public AdUnitData(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The functions as they stand now, without changing the ad unit id.
    public Map<String, Handler2> getSnapshot() {
        return getHandlers();
    }

    public interface Handler2 {
        Object handle(List<Object> args, BridgeContext context);
    }

    public Map<String, Handler2> buildHandlers() {
        return createHandlers();
    }

    public Map<String, Handler2> createHandlers() {
        return new HashMap<>();
    }

    public Map<String, Handler2> getHandlers() {
        return buildHandlers();
    }

    public Map<String, Handler2> getFunctions() {
        return getHandlers();
    }

    public Class resolveClass(String name) {
        return findClass(name);
    }

    public Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public String getName() {
        return getClass().getSimpleName();
    }

    public String getSdkVersion() {
        return null;
    }

    public String getVersion() {
        return getSdkVersion();
    }

    public boolean isSupported() {
        return isValid();
    }

    public boolean isValid() {
        return true;
    }

    public static Class lookupClass(AdUnitData data, String name) {
        return data.resolveClass(name);
    }

    public static Map<String, Handler2> buildResult(AdUnitData data) {
        return data.getHandlers();
    }

    // The argument at index 0 when it has the type asked for, else null.
    public static <T> T getArg(List<Object> args, Class<T> type) {
        if (args == null || args.isEmpty() || !type.isInstance(args.get(0))) {
            return null;
        }
        return type.cast(args.get(0));
    }
}
