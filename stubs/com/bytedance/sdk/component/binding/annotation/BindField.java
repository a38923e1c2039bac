// Stand-in for the Pangle ad SDK class BindField (members from its callers).
package com.bytedance.sdk.component.binding.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface BindField {
    String key();
}
