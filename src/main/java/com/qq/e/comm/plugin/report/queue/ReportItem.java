/*
 * One queued report with its type, content, key, count, priority, the session id it belongs to and
 * a retry counter. It can be rebuilt from and written back to a JSONObject. isSendable decides
 * whether an item may go out: content must be non-empty, fewer than three retries may have been
 * used, and the stored session must match the current session id.
 */
package com.qq.e.comm.plugin.report.queue;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportItem {
    public int count;

    public String content;

    public String key;

    public String session;

    public int retryCount;

    public int type;

    public int priority;

    /**
     * A new item starts with no retries and records the session id current at construction.
     */
    public ReportItem(int type, String content, String key, int count, int priority) {
        this.type = type;
        this.content = content;
        this.key = key;
        this.count = count;
        session = IdUtil.getSessionId();
        retryCount = 0;
        this.priority = priority;
    }
    /**
     * The opt getters never throw on missing keys. An absent number becomes 0 and an absent string
     * becomes an empty string.
     */
    public ReportItem(JSONObject obj) {
        type = obj.optInt(decrypt_string.decrypt(new int[]{34018, 150, 155, 146, 135}));
        content = obj.optString(decrypt_string.decrypt(new int[]{31973, 144, 151, 137}));
        key = obj.optString(decrypt_string.decrypt(new int[]{44587, 67, 78, 74, 79, 78, 89, 88}));
        count = obj.optInt(decrypt_string.decrypt(new int[]{12201, 204, 219, 219, 198, 219, 246, 202, 198, 205, 204}));
        session = obj.optString(decrypt_string.decrypt(new int[]{22155, 239, 234, 255, 238}));
        retryCount = obj.optInt(decrypt_string.decrypt(new int[]{6140, 142, 153, 136, 142, 133, 163, 136, 149, 145, 153, 143}));
        priority = obj.optInt(decrypt_string.decrypt(new int[]{55215, 206, 203, 251, 214, 223, 202}));
    }

    /**
     * A retryCount of 2 still passes and 3 fails. Items restored from another session are rejected
     * even when their content is present.
     */
    public boolean isSendable() {
        return !TextUtils.isEmpty(content) && retryCount < 3 && session.equals(IdUtil.getSessionId());
    }

    /**
     * A JSONException is only logged, and the object filled so far is still returned.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(decrypt_string.decrypt(new int[]{40719, 123, 118, 127, 106}), type);
            object.put(decrypt_string.decrypt(new int[]{3492, 209, 214, 200}), content);
            object.put(decrypt_string.decrypt(new int[]{5261, 229, 232, 236, 233, 232, 255, 254}), key);
            object.put(decrypt_string.decrypt(new int[]{36103, 98, 117, 117, 104, 117, 88, 100, 104, 99, 98}), count);
            object.put(decrypt_string.decrypt(new int[]{42610, 22, 19, 6, 23}), session);
            object.put(decrypt_string.decrypt(new int[]{47977, 27, 12, 29, 27, 16, 54, 29, 0, 4, 12, 26}), retryCount);
            object.put(decrypt_string.decrypt(new int[]{54175, 254, 251, 203, 230, 239, 250}), priority);
        } catch (JSONException e) {
            Logger2.error(e.getMessage(), e);
        }
        return object;
    }
}
