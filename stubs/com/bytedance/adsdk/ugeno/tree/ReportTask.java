// Stand-in for the Pangle SDK's ReportTask.
package com.bytedance.adsdk.ugeno.tree;

public class ReportTask {
    public static com.bytedance.adsdk.ugeno.tree.WidgetFactory<android.view.View> getFactory(String a0) {
        return null;
    }
}
