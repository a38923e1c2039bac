// Stand-in for the Pangle ad SDK's permission request outcome.
package com.bytedance.sdk.openadsdk.core.permission;

public enum PermissionStatus {
    GRANTED, DENIED, UNREQUESTED
}
