// Stand-in for the Pangle SDK's TemplateIndex.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateIndex {
    private String id;

    private String groupKey;

    public TemplateIndex(String groupKey, String id, String checksum) {
    }

    public TemplateIndex() {
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getId() {
        return id;
    }
    public Object getContent() { return null; }
    public String getCreativeId() { return null; }
}
