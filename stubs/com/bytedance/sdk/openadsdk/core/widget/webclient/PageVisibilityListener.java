// Stand-in for the Pangle ad SDK class PageVisibilityListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.widget.webclient;

public interface PageVisibilityListener {
}
