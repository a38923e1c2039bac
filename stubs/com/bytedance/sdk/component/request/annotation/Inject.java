// Stand-in for the Pangle ad SDK class Inject (members from its callers).
package com.bytedance.sdk.component.request.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Inject {
    String value();
}
