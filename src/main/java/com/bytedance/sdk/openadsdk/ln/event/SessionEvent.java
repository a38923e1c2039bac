package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Session record whose public fields can be assigned directly or through setters. It writes ttid,
 * time, retries and status, in that order, into a JSONObject. Each put is guarded, and a failure
 * returns early, skipping the rest.
 */
public class SessionEvent implements JsonEvent {

    /**
     * status starts at 0, so it is written as 0 when neither a setter nor a direct assignment ran;
     * the other fields also default to 0.
     */
    public int status = 0;
    public int retries;

    public long ttid;
    public long time;

    @Override
    public void toJson(JSONObject tObject) {
        if (tObject == null) {
            return;
        }
        try {
            tObject.put(decrypt_string.decrypt(new int[]{32939, 223, 196, 223, 202, 199, 244, 207, 222, 217, 202, 223, 194, 196, 197}), ttid);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            tObject.put(decrypt_string.decrypt(new int[]{64192, 162, 181, 166, 166, 165, 178, 179, 159, 180, 169, 173, 165}), time);
        } catch (Throwable ex2) {
            ex2.printStackTrace();
            return;
        }
        try {
            tObject.put(decrypt_string.decrypt(new int[]{11414, 244, 228, 243, 247, 253, 201, 228, 243, 247, 229, 249, 248}), retries);
        } catch (Throwable ex3) {
            ex3.printStackTrace();
            return;
        }
        try {
            tObject.put(decrypt_string.decrypt(new int[]{431, 217, 198, 203, 202, 192, 240, 205, 206, 204, 196, 218, 223}), status);
        } catch (Throwable ex4) {
            ex4.printStackTrace();
        }
    }

    public void setRetries(int tRetries) {
        this.retries = tRetries;
    }

    public void setTtid(long tTtid) {
        this.ttid = tTtid;
    }

    public void setStatus(int tStatus) {
        this.status = tStatus;
    }

    /**
     * The parameter is named tNow, but any long passed in is stored unchanged.
     */
    public void setTime(long tNow) {
        this.time = tNow;
    }

}
