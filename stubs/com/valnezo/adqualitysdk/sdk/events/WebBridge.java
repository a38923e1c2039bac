// Stand-in for the ad quality SDK's base of bridges that expose an ad network to its scripts.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class WebBridge {

    // A named script function; a bridge overrides the form it is called in.
    public abstract static class Handler {
        public Object handle(List<Object> args, BridgeContext context) {
            return null;
        }

        public Object call(List<Object> params, SessionTracker tracker) {
            return null;
        }
    }

    public abstract static class Handler2 extends Handler {

        public Object apply(List<Object> value, BridgeContext context) {
            return handle(value, context);
        }
    }

    private final String name;

    protected WebBridge() {
        this(null);
    }

    protected WebBridge(String name) {
        this.name = name;
    }

    public String getBridgeName() {
        return name;
    }

    public Map<String, Handler2> buildHandlers() {
        return new HashMap<>();
    }

    public Map<String, Handler2> getHandlers() {
        return buildHandlers();
    }

    public Map<String, Handler> createHandlers() {
        return new HashMap<String, Handler>(getHandlers());
    }

    public Class resolveClass(String className) {
        return findClassByName(className);
    }

    public Class findClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public String getSdkVersion() {
        return null;
    }

    public String getVersionName() {
        return getSdkVersion();
    }

    public String getLibraryVersion() {
        return getSdkVersion();
    }

    public String getBuildSuffix() {
        return "";
    }
}
