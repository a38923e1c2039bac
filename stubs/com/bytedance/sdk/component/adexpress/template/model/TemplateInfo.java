// Stand-in for the Pangle SDK's TemplateInfo.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateInfo {
    private long updateTime;

    private String hash;

    private Long timestamp;

    private Object source;

    private Object revision;

    private Object payload;

    private CharSequence name;

    private String id;

    private String groupKey;

    private String checksum;

    public String getChecksum() {
        return checksum;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public Object getPayload() {
        return payload;
    }

    public Object getRevision() {
        return revision;
    }

    public Object getSource() {
        return source;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public static Object setGroupKey(String a0) {
        return null;
    }

    public void setHash(String a0) {
        this.hash = a0;
    }

    public static Object setName(String a0) {
        return null;
    }

    public Object setPayload(String a0) {
        this.payload = a0;
        return null;
    }

    public void setUpdateTime(long a0) {
        this.updateTime = a0;
    }
    public Object getTemplateId() { return null; }
    public Object getTemplateContent() { return null; }
}
