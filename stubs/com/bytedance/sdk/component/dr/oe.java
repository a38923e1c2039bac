// Stand-in for the Pangle ad SDK class oe (members from its callers).
package com.bytedance.sdk.component.dr;

public interface oe {
    default void run() {}
}
