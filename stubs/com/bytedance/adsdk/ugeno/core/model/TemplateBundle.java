// Stand-in for the Pangle ad SDK class TemplateBundle (members from its callers).
package com.bytedance.adsdk.ugeno.core.model;

public class TemplateBundle {
    public TemplateBundle() {
    }
}
