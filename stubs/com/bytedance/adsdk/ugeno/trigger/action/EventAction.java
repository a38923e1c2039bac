// Stand-in for the Pangle UGeno SDK's event action: hands the action on to the widget's event dispatcher.
package com.bytedance.adsdk.ugeno.trigger.action;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;

public class EventAction extends BaseAction {
    public EventAction(BaseWidget engine, String targetId, TriggerConfig.ActionConfig config) {
        super(engine, targetId, config);
    }

    @Override
    public void execute() {
        EventDispatcher dispatcher = engine == null ? null : engine.getEventDispatcher();
        if (dispatcher != null) {
            dispatcher.onTrigger(engine, targetId, config);
        }
    }
}
