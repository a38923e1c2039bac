// Stand-in for the Pangle ad SDK class WidgetClickTask (members from its callers): hands the widget to the view's click path.
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import com.bytedance.sdk.component.thread.NamedTask;

public class WidgetClickTask extends NamedTask {
    private BaseUgenoView view;
    private com.bytedance.adsdk.ugeno.container.BaseWidget widget;

    public WidgetClickTask() {
    }
    public WidgetClickTask(BaseUgenoView view, String name, com.bytedance.adsdk.ugeno.container.BaseWidget widget) {
        super(name);
        this.view = view;
        this.widget = widget;
    }
    @Override
    public void run() {
        if (view != null) {
            view.bindData(widget);
        }
    }
}
