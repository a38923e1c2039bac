/*
 * Pairs a parsed action type with its JSON payload as an immutable value. create turns an action
 * string into a type through ActionType.parse. When the string is not recognized, create logs the
 * raw string and yields null, so callers must check its result.
 */
package com.qq.e.comm.plugin.action;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONObject;

public class ActionInfo {
    private final ActionType actionType;
    private final JSONObject data;

    public ActionInfo(ActionType actionType, JSONObject data) {
        this.actionType = actionType;
        this.data = data;
    }

    public static ActionInfo create(String action, JSONObject data) {
        ActionType type = ActionType.parse(action);
        if (type == null) {
            Logger2.log(decrypt_string.decrypt(new int[]{26223, 58, 1, 4, 1, 0, 24, 1, 79, 46, 43, 42, 25, 10, 1, 27, 79, 59, 22, 31, 10, 85}) + action);
            return null;
        }
        return new ActionInfo(type, data);
    }

    public JSONObject getData() {
        return data;
    }

    public ActionType getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        // The payload prints through JSONObject.toString, or as null when no data was given.
        return decrypt_string.decrypt(new int[]{4070, 131, 144, 131, 136, 146, 218}) + actionType + decrypt_string.decrypt(new int[]{13027, 207}) + data + decrypt_string.decrypt(new int[]{38491, 101});
    }
}
