// Stand-in for the Pangle SDK's PendingRequest.
package com.bytedance.sdk.component.net.exec.model;

public class PendingRequest {
    private int stage;

    private String message;

    public String getMessage() {
        return message;
    }

    public int getStage() {
        return stage;
    }

    public void setMessage(String a0) {
        this.message = a0;
    }

    public void setStage(int a0) {
        this.stage = a0;
    }
}
