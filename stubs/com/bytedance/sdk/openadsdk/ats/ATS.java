// Stand-in for the Pangle SDK's ATS service annotation.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ATS {
    String value();

    boolean single() default false;
}
