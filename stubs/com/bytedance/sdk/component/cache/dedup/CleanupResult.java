// Stand-in for the Pangle SDK's CleanupResult.
package com.bytedance.sdk.component.cache.dedup;

public class CleanupResult {
    private boolean success;

    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object setMessage(String a0) {
        this.message = a0;
        return null;
    }

    public void setSuccess(boolean a0) {
        this.success = a0;
    }
}
