/*
 * Holds received and sent byte counts and writes them into a JSONObject, received first. If that
 * put fails, the method returns early and the sent count is not written. Both counts are written
 * as 0 when their setters were never called.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.common.decrypt_string;

import org.json.JSONObject;

public class TransferEvent implements JsonEvent {

    private long receivedBytes;
    private long sentBytes;

    @Override
    public void toJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{7840, 194, 213, 198, 198, 197, 210, 211, 255, 212, 201, 205, 197}), receivedBytes);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return;
        }
        try {
            object.put(decrypt_string.decrypt(new int[]{48817, 197, 222, 197, 208, 221, 238, 213, 196, 195, 208, 197, 216, 222, 223}), sentBytes);
        } catch (Throwable ex2) {
            ex2.printStackTrace();
        }
    }

    public void setSentBytes(long sent) {
        this.sentBytes = sent;
    }

    public void setReceivedBytes(long received) {
        this.receivedBytes = received;
    }
}
