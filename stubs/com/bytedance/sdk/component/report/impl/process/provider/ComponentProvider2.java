// Stand-in for the Pangle SDK's ComponentProvider2.
package com.bytedance.sdk.component.report.impl.process.provider;

public class ComponentProvider2 {
    public static void handleEntry(com.bytedance.sdk.component.eventlog.api.CacheEntry a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
    }

    public static void load(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
    }

    public static void loadAsync(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
    }

    public static void loadByKey(String a0, com.bytedance.sdk.component.eventlog.api.LoaderContext a1) {
    }

    public static void loadWithParams(String a0, java.util.List<String> a1, boolean a2, com.bytedance.sdk.component.eventlog.api.LoaderContext a3) {
    }
}
