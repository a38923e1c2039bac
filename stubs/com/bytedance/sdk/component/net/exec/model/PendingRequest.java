// Stand-in for the Pangle event log's control entry: a queue entry carrying a dispatcher stage and message.
package com.bytedance.sdk.component.net.exec.model;

import com.bytedance.sdk.component.payload.json.EventRecord;

public class PendingRequest extends EventRecord {
    private int stage;

    private String message;

    public PendingRequest() {
        super(null, (org.json.JSONObject) null);
    }

    public String getMessage() {
        return message;
    }

    public int getStage() {
        return stage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
