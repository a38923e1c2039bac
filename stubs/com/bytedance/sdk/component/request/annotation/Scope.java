// Stand-in for the Pangle ad SDK class Scope (members from its callers).
package com.bytedance.sdk.component.request.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Scope {
    String value() default "";
}
