// Stand-in for the Pangle express SDK's layout number helper: spacing is cut to three decimals so the spaced items never overflow.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class LayoutUtils {
    public static float adjustSpacing(float spacing) {
        return (float) (Math.floor(spacing * 1000) / 1000);
    }
}
