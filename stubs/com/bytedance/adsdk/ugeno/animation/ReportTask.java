// Stand-in for the Pangle UGeno SDK's lookup of an animated property by its name.
package com.bytedance.adsdk.ugeno.animation;

public class ReportTask {
    public static PropertyType parse(String name) {
        return PropertyType.fromName(name);
    }
}
