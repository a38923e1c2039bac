/*
 * Holds one parsed bridge request: the action, params object, event type and callback id, read
 * from the incoming JSON under fixed keys. Only params and callbackId have getters; action and
 * eventType appear only in toString. A missing key leaves its field as whatever JsonParserUtil
 * returns for an absent value.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import com.common.decrypt_string;
import com.vivo.ic.jsonparser.JsonParserUtil;

import org.json.JSONObject;

public class JsMessage {

    private String action;
    private JSONObject params;
    private String eventType;
    private String callbackId;

    /**
     * Reads each field independently, so a message without a callback id still parses; AdWebView
     * then stores or replies to that missing id as given.
     */
    public JsMessage(JSONObject json) {
        this.action = JsonParserUtil.getString(decrypt_string.decrypt(new int[]{32365, 11, 24, 3, 14}), json);
        this.params = JsonParserUtil.getObject(decrypt_string.decrypt(new int[]{54393, 9, 24, 11, 24, 20, 10}), json);
        this.eventType = JsonParserUtil.getString(decrypt_string.decrypt(new int[]{9518, 113, 113, 67, 93, 73, 113, 90, 87, 94, 75}), json);
        this.callbackId = JsonParserUtil.getString(decrypt_string.decrypt(new int[]{58291, 236, 236, 208, 210, 223, 223, 209, 210, 208, 216, 236, 218, 215}), json);
    }

    public String getCallbackId() {
        return this.callbackId;
    }

    public JSONObject getParams() {
        return this.params;
    }

    /**
     * Builds a readable dump of all four fields for logs, with the string fields quoted.
     */
    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{12001, 171, 128, 151, 128, 178, 130, 147, 136, 145, 149, 172, 132, 146, 146, 128, 134, 132, 154, 135, 148, 143, 130, 220, 198}) + this.action + '\'' + decrypt_string.decrypt(new int[]{23035, 215, 219, 139, 154, 137, 154, 150, 136, 198}) + this.params + decrypt_string.decrypt(new int[]{9740, 32, 44, 111, 109, 96, 96, 110, 109, 111, 103, 69, 104, 49, 43}) + this.callbackId + '\'' + decrypt_string.decrypt(new int[]{27120, 220, 208, 157, 131, 151, 164, 137, 128, 149, 205, 215}) + this.eventType + '\'' + '}';
    }
}
