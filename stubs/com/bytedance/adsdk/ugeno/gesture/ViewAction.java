// Stand-in for the Pangle UGeno SDK's gesture trigger base: one typed trigger of a widget and its actions.
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.expr.ImagePathResolver;
import com.bytedance.adsdk.ugeno.trigger.ActionType2;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.bytedance.adsdk.ugeno.trigger.TriggerFactory;
import com.bytedance.adsdk.ugeno.trigger.TriggerListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ViewAction {
    protected Context context;
    protected BaseWidget view;
    protected String container;
    protected Map<String, String> params;
    protected TriggerConfig attributes;
    protected TriggerListener touchCallback;
    // The same widget, target, trigger and listener under the names other callers use.
    protected BaseWidget widget;
    protected String tag;
    protected TriggerConfig config;
    protected TriggerListener listener;
    private String type;

    public ViewAction(Context context) {
        this.context = context;
    }

    public String getType() {
        return type;
    }

    public void setListener(TriggerListener listener) {
        this.touchCallback = listener;
        this.listener = listener;
    }

    public boolean handle(Object... args) {
        return performAction(args);
    }

    public boolean performAction(Object... args) {
        return false;
    }

    public void execute() {
        handle();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return handle(event);
    }

    /**
     * Builds the trigger of one entry: "type" picks the trigger kind, "target" the target id,
     * "params" its settings (resolved against the widget data), and the entry's main and sub
     * action names are looked up in its "actions" object.
     */
    public static class ActionFactory {
        public static ViewAction create(Context context, BaseWidget widget, JSONObject json, JSONObject data) {
            String type = json.optString("type");
            ViewAction action = null;
            for (ActionType2 actionType : new TriggerFactory().getActionTypes()) {
                if (actionType.getName().equals(type)) {
                    action = actionType.create(context);
                    break;
                }
            }
            if (action == null) {
                return null;
            }
            action.type = type;
            action.view = widget;
            action.widget = widget;
            action.container = json.optString("target");
            action.tag = action.container;
            action.params = new HashMap<>();
            JSONObject params = json.optJSONObject("params");
            if (params != null) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    action.params.put(key, ImagePathResolver.resolve(params.optString(key), data));
                }
            }
            action.attributes = TriggerConfig.parse(json, json);
            action.config = action.attributes;
            return action;
        }
    }
}
