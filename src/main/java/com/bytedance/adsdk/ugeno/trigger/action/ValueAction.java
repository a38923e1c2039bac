/*
 * Writes its params as attributes onto a widget and re-renders it. With no child name, the target
 * is the host widget itself; otherwise it is the child of that name under the widget that
 * engine.findInParent returns.
 */
package com.bytedance.adsdk.ugeno.trigger.action;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.common.decrypt_string;

/**
 * 更新节点属性的动作
 */
public class ValueAction extends BaseAction {

    public ValueAction(BaseWidget baseWidget, String targetId, TriggerConfig.ActionConfig action) {
        super(baseWidget, targetId, action);
    }

    @Override
    public void execute() {

        if (params != null && params.size() > 0) {

            String childName = params.get(decrypt_string.decrypt(new int[]{18531,10, 7}));
            if (TextUtils.isEmpty(childName)) {
                applyValues(engine);
                return;
            }

            // A null result ends the action without any changes.
            BaseWidget baseWidget = engine.findInParent(engine);
            if (baseWidget == null) {
                return;
            }

            // A missing child gives null, which applyValues ignores.
            applyValues(baseWidget.findChildByName(childName));
        }
    }

    /**
     * 修改 Widget 的属性
     */
    private void applyValues(BaseWidget baseWidget) {

        if (baseWidget == null) {
            return;
        }

        for (String key : params.keySet()) {
            // Empty keys and one reserved key are not written as attributes.
            if (TextUtils.isEmpty(key) || TextUtils.equals(key, decrypt_string.decrypt(new int[]{41712, 153, 148}))) {
                continue;
            }

            baseWidget.setAttribute(key, params.get(key));
        }

        // Rendering once, after all attributes are set, redraws the widget a single time per
        // action.
        baseWidget.render();
    }

}
