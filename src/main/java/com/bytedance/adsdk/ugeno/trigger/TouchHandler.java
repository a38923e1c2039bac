/*
 * Turns a JSON array of gesture descriptions into ViewAction objects, keyed by each action's own
 * type, and routes widget lifecycle calls and touch events to them. Each dispatch looks an action
 * up by a fixed key, sets this handler as its listener and runs it. When the action fires,
 * onTrigger builds BaseAction steps from the supplied configs and executes them. A touch action
 * sees each event first, and the swipe handler only gets events the touch action did not consume.
 */
package com.bytedance.adsdk.ugeno.trigger;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.trigger.action.BaseAction;
import com.bytedance.adsdk.ugeno.gesture.SwipeDismissHandler;
import com.bytedance.adsdk.ugeno.gesture.TouchAction;
import com.bytedance.adsdk.ugeno.gesture.ViewAction;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchHandler implements TriggerListener {

    private BaseWidget engine;
    /**
     * Keyed by ViewAction.getType(); in fromJson a later entry of the same type replaces an
     * earlier one.
     */
    private Map<String, ViewAction> actionMap;
    /**
     * Kept between events and reassigned only when handleTouch finds a TouchAction.
     */
    private boolean consumed;

    public TouchHandler(BaseWidget baseWidget, Map<String, ViewAction> actionMap) {
        this.engine = baseWidget;
        this.actionMap = actionMap;
    }

    public void dispatchStart() {
        ViewAction viewAction = this.findAction(decrypt_string.decrypt(new int[]{7198, 106, 105, 119, 109, 106}));
        if (viewAction != null) {

            // Setting the listener before each run routes whatever this action triggers back to
            // onTrigger.
            viewAction.setListener(this);
            viewAction.execute();
        }
    }

    public void dispatchClick() {
        ViewAction viewAction = this.findAction(decrypt_string.decrypt(new int[]{46693, 22, 13, 4, 14, 0}));
        if (viewAction != null) {

            viewAction.setListener(this);
            viewAction.execute();
        }
    }

    public void dispatchEnd() {
        ViewAction viewAction = this.findAction(decrypt_string.decrypt(new int[]{52163, 176, 171, 162, 168, 166}));
        if (viewAction != null) {

            viewAction.setListener(this);
            viewAction.execute();
        }
    }

    /**
     * 有动作监听则优先将动作拦截，否则放行
     */
    public boolean handleTouch(MotionEvent event) {

        // An entry under this key that is not a TouchAction is ignored and leaves consumed
        // unchanged.
        ViewAction viewAction = this.findAction(decrypt_string.decrypt(new int[]{58393, 109, 120, 105}));
        if (viewAction instanceof TouchAction) {

            viewAction.setListener(this);
            consumed = viewAction.onTouchEvent(event);
        }

        if (consumed) {
            return true;
        }

        viewAction = this.findAction(decrypt_string.decrypt(new int[]{49671, 116, 107, 110, 99, 98}));
        if (viewAction instanceof SwipeDismissHandler) {
            viewAction.setListener(this);
            // The swipe result is returned directly and is not stored in consumed.
            return viewAction.onTouchEvent(event);
        }

        // Only reached when there is no swipe handler, and consumed is false here because a true
        // value already returned above.
        return consumed;
    }


    /**
     * 执行事件
     */
    private void runActions(String targetId, List<TriggerConfig.ActionConfig> config) {

        // Null entries and configs the factory rejects are skipped; the rest execute in list
        // order.
        if (config == null || config.isEmpty()) {
            return;
        }

        for (TriggerConfig.ActionConfig action : config) {

            if (action == null) {
                continue;
            }

            BaseAction runAction = BaseAction.ActionFactory.create(engine, targetId, action);
            if (runAction != null) {
                runAction.execute();
            }
        }
    }

    /**
     * 查找触发信息中是否有对应的交互事件
     */
    private ViewAction findAction(String type) {

        // Returns null for a missing or empty map or an empty key, so callers need only a null
        // check.
        if (actionMap == null || actionMap.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(type)) {
            return null;
        }

        return actionMap.get(type);
    }


    @Override
    public void onTrigger(BaseWidget touchInfo, String targetId, List<TriggerConfig.ActionConfig> config) {
        // The reporting widget is not passed on to the actions.
        runActions(targetId, config);
    }


    /**
     * 解析所有的交互事件
     */
    public static TouchHandler fromJson(BaseWidget baseWidget, String touchJson) {

        // Returns null for a null widget, blank text, an empty array or malformed JSON; if every
        // entry fails, a handler with an empty map still comes back.
        if (baseWidget == null || TextUtils.isEmpty(touchJson)) {
            return null;
        }

        try {
            // 解析所有的交互事件
            JSONArray jsonArray = new JSONArray(touchJson);
            if (jsonArray.length() <= 0) {
                return null;
            }

            Map<String, ViewAction> actionMap = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject == null) {
                    continue;
                }

                // 创建动作事件的实例
                ViewAction action = ViewAction.ActionFactory.create(baseWidget.getView().getContext(), baseWidget, jsonObject, baseWidget.getDataObject());
                if (action == null) {
                    continue;
                }

                actionMap.put(action.getType(), action);
            }

            return new TouchHandler(baseWidget, actionMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
