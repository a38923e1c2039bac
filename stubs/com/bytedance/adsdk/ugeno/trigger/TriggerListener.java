// Stand-in for the Pangle UGeno SDK's trigger listener: a fired trigger hands on its actions.
package com.bytedance.adsdk.ugeno.trigger;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

import java.util.List;

public interface TriggerListener {
    void onTrigger(BaseWidget widget, String targetId, List<TriggerConfig.ActionConfig> actions);
}
