// Stand-in for the Pangle ad SDK class PermissionStatus (members from its callers).
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionStatus {
    public PermissionStatus() {
    }
    public static com.bytedance.sdk.openadsdk.core.permission.PermissionStatus DENIED;
    public static com.bytedance.sdk.openadsdk.core.permission.PermissionStatus GRANTED;
    public static com.bytedance.sdk.openadsdk.core.permission.PermissionStatus UNREQUESTED;
}
