/*
 * Base for the steps a trigger runs. The constructor keeps the host widget, target id and config,
 * then copies the config's name, type and params into public fields that subclasses read in
 * execute. The nested factory picks the subclass from the config type: it checks the shared type
 * set first, then two single keys, and returns null for anything else.
 */
package com.bytedance.adsdk.ugeno.trigger.action;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.common.decrypt_string;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * 作用：执行的动作
 *
 */
public abstract class BaseAction {

    // 名称
    public String name;

    // 动作类型
    public String type;

    // 参数
    public Map<String, String> params;

    // 宿主组件
    public BaseWidget engine;

    // 动作配置
    public TriggerConfig.ActionConfig config;

    // 目标组件ID
    public String targetId;

    // 由 EventAction 处理的类型
    public static final HashSet<String> SUPPORTED_TYPES = new HashSet<>(Arrays.asList(
            decrypt_string.decrypt(new int[]{30618, 249, 245, 244, 236, 255, 232, 238}),
            decrypt_string.decrypt(new int[]{50042, 30, 19, 9, 22, 19, 17, 31}),
            decrypt_string.decrypt(new int[]{13225, 198, 217, 204, 199, 232, 217, 217, 249, 204, 219, 196, 192, 218, 218, 192, 198, 199}),
            decrypt_string.decrypt(new int[]{53981, 178, 173, 184, 179, 156, 173, 173, 141, 178, 177, 180, 190, 164}),
            decrypt_string.decrypt(new int[]{60686, 97, 126, 107, 96, 94, 124, 103, 120, 111, 109, 119}),
            decrypt_string.decrypt(new int[]{6645, 154, 133, 144, 155, 180, 133, 133, 179, 128, 155, 150, 129, 156, 154, 155}),
            decrypt_string.decrypt(new int[]{41341, 30, 17, 18, 14, 24}),
            decrypt_string.decrypt(new int[]{57092, 119, 111, 109, 116}),
            decrypt_string.decrypt(new int[]{2024, 158, 129, 140, 141, 135, 171, 135, 134, 156, 154, 135, 132}),
            decrypt_string.decrypt(new int[]{33683, 227, 242, 230, 224, 246, 197, 250, 247, 246, 252}),
            decrypt_string.decrypt(new int[]{45389, 63, 40, 62, 56, 32, 40, 27, 36, 41, 40, 34}),
            decrypt_string.decrypt(new int[]{3166, 51, 43, 42, 59, 8, 55, 58, 59, 49})
    ));


    public BaseAction(BaseWidget engine, String targetId, TriggerConfig.ActionConfig config) {
        this.engine = engine;
        this.config = config;
        this.targetId = targetId;
        // Runs inside the superclass constructor, before subclass field initializers, so it must
        // only touch fields declared here.
        loadConfig();
    }

    private void loadConfig() {

        // With a null config, name, type and params stay null, and the subclasses shown, which
        // check params for null, then do nothing.
        if (config == null) {
            return;
        }

        name = config.getName();
        type = config.getType();
        // The params map is the config's own instance, so later changes through either reference
        // are seen by both.
        params = config.getParams();
    }

    /**
     * 执行动作
     */
    public abstract void execute();

    /**
     * 动作工厂：创建不同的执行动作
     */
    public static class ActionFactory {
        public static BaseAction create(BaseWidget baseWidget, String targetId, TriggerConfig.ActionConfig config) {
            if (config == null) {
                return null;
            }

            String type = config.getType();
            // Membership in the shared set wins over the two keys below, so a type listed there
            // always becomes an EventAction.
            if (BaseAction.SUPPORTED_TYPES.contains(type)) {
                return new EventAction(baseWidget, targetId, config);
            }

            if (type.equals(decrypt_string.decrypt(new int[]{16445, 72, 77, 89, 92, 73, 88}))) {
                return new ValueAction(baseWidget, targetId, config);
            }

            if (type.equals(decrypt_string.decrypt(new int[]{12564, 113, 121, 125, 96}))) {
                return new ListenerAction(baseWidget, targetId, config);
            }

            // Unknown types give null, which runActions in TouchHandler skips.
            return null;
        }
    }

}
