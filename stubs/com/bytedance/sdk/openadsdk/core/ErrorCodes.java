// Stand-in for the Pangle ad SDK class ErrorCodes (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ErrorCodes {
    public ErrorCodes() {
    }
    public static String getMessage(int reportId) { return null; }
}
