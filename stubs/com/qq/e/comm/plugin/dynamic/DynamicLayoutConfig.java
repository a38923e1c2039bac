// Stand-in for the GDT SDK's dynamic layout switches.
package com.qq.e.comm.plugin.dynamic;

public class DynamicLayoutConfig {
    /** Off: a template whose extras give mode 0 is accepted. */
    public static boolean strictMode;
}
