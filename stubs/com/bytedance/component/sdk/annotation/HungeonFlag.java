// Stand-in for the Pangle ad SDK class HungeonFlag (members from its callers).
package com.bytedance.component.sdk.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface HungeonFlag {
}
