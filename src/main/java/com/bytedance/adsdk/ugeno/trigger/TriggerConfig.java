/*
 * Holds one trigger: a main action config and the sub action configs it lists, both resolved
 * through ActionParser against a root JSON object. parse reads the main name with optString, which
 * gives an empty string when the field is missing. It returns null unless the sub action array has
 * at least one element.
 */
package com.bytedance.adsdk.ugeno.trigger;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 触发信息
 */
public class TriggerConfig {

    // 主事件
    private ActionConfig main;

    // 副事件
    private List<ActionConfig> subActions;

    public List<ActionConfig> getSubActions() {
        return subActions;
    }

    public ActionConfig getMain() {
        return main;
    }

    public static TriggerConfig parse(JSONObject obj, JSONObject root) {

        if (obj == null) {
            return null;
        }

        TriggerConfig info = new TriggerConfig();

        // 主事件
        String mainName = obj.optString(decrypt_string.decrypt(new int[]{24909, 34, 35}));

        // 副事件
        JSONArray subActionsArr = obj.optJSONArray(decrypt_string.decrypt(new int[]{56706, 234, 227, 236, 230, 238, 231, 240, 241}));

        // 解析主事件
        info.main = ActionParser.parse(mainName, root);
        // The main action is already parsed at this point, but without sub actions the whole
        // trigger is dropped and the caller gets null.
        if (subActionsArr == null || subActionsArr.length() <= 0) {// 没有副事件，则忽略触发事件
            return null;
        }

        // 解析副事件
        List<ActionConfig> subActions = new ArrayList<>();
        for (int i = 0; i < subActionsArr.length(); i++) {
            // Names that ActionParser cannot resolve are left out, so the list can end up empty
            // even though the array was not.
            ActionConfig actionConfig = ActionParser.parse(subActionsArr.optString(i), root);
            if (actionConfig != null) {
                subActions.add(actionConfig);
            }
        }

        info.subActions = subActions;
        return info;
    }

    /**
     * Mutable holder whose name starts with a default value while type and params stay null until
     * set; BaseAction copies all three when it is built.
     */
    public static class ActionConfig {

        // 动作名称
        private String name = decrypt_string.decrypt(new int[]{6225, 54, 61, 62, 51, 48, 61});

        // 动作类型
        private String type;

        // 动作参数
        private Map<String, String> params;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public String toString() {
            // Joins the decrypted labels with name, type and params for logging; a null params map
            // prints as null.
            return decrypt_string.decrypt(new int[]{55811, 66, 96, 119, 106, 108, 109, 120, 112, 96, 107, 102, 110, 102, 62, 36}) +
                    name + '\'' +
                    decrypt_string.decrypt(new int[]{47816, 228, 232, 166, 169, 165, 173, 245, 239}) + type + '\'' +
                    decrypt_string.decrypt(new int[]{20025, 21, 25, 73, 88, 75, 88, 84, 74, 4}) + params +
                    '}';
        }
    }

}
