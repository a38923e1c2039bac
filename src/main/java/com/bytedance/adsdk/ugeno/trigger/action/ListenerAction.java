/*
 * Passes one value taken from its params to every registered ValueListener, in registration order.
 */
package com.bytedance.adsdk.ugeno.trigger.action;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.bytedance.adsdk.ugeno.trigger.listener.ValueListener;
import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 动作监听
 */
public class ListenerAction extends BaseAction {

    // 监听器队列
    private List<ValueListener> listeners = new CopyOnWriteArrayList<>();

    public ListenerAction(BaseWidget baseWidget, String targetId, TriggerConfig.ActionConfig action) {
        super(baseWidget, targetId, action);
    }

    @Override
    public void execute() {

        // Nothing is sent when params are null or empty; if the key is absent, listeners receive
        // null.
        if (params != null && params.size() > 0) {
            dispatchValue(params.get(decrypt_string.decrypt(new int[]{40617, 199, 200, 196, 204})));
        }
    }

    public void dispatchValue(String value) {
        // The copy-on-write list iterates over a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop.
        for (ValueListener listener : listeners) {
            listener.onValue(value);
        }
    }

}
