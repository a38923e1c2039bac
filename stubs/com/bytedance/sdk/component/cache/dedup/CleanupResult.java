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

    public Object setMessage(String message) {
        this.message = message;
        return null;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
