// Stand-in for the Pangle ad SDK class LinkClickHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.click.impl;

public class LinkClickHandler {
    public LinkClickHandler() {
    }
    public Object setTriggeredByLink(boolean triggeredByLink) { this.vTriggeredByLink = triggeredByLink; return null; }
    private boolean vTriggeredByLink;
}
