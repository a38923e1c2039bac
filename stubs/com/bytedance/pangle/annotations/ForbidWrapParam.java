// Stand-in for the Pangle ad SDK class ForbidWrapParam (members from its callers).
package com.bytedance.pangle.annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface ForbidWrapParam {
}
