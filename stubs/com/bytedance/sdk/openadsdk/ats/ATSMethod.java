// Stand-in for the Pangle SDK's ATS method annotation.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ATSMethod {
    int value() default 0;
}
