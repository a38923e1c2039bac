// Stand-in for the Pangle ad SDK class it_2 (members from its callers).
package com.bytedance.sdk.component.dr;

public class it_2 {
    public it_2() {
    }
    public static java.util.concurrent.ScheduledExecutorService u(int poolSize, com.bytedance.sdk.component.dr.d threadFactory) { return null; }
}
