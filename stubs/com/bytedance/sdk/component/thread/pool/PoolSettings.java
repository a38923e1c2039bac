// Stand-in for the Pangle ad SDK class PoolSettings (members from its callers).
package com.bytedance.sdk.component.thread.pool;

public class PoolSettings {
    public PoolSettings() {
    }
    public static void apply(Object settings) {}
}
