// Stand-in for the Pangle SDK's TemplateInfo.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateInfo {
    private long updateTime;

    private String hash;

    private Long timestamp;

    private String source;

    private String revision;

    private String payload;

    private String name;

    private String version;

    private String url;

    private String path;

    private String type;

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

    public String getName() {
        return name;
    }

    public String getPayload() {
        return payload;
    }

    public String getRevision() {
        return revision;
    }

    public String getSource() {
        return source;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getHash() {
        return hash;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public TemplateInfo setGroupKey(String groupKey) {
        this.groupKey = groupKey;
        return this;
    }

    public TemplateInfo setId(String id) {
        this.id = id;
        return this;
    }

    public TemplateInfo setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public TemplateInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public TemplateInfo setRevision(String revision) {
        this.revision = revision;
        return this;
    }

    public TemplateInfo setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public TemplateInfo setHash(String hash) {
        this.hash = hash;
        return this;
    }

    public TemplateInfo setName(String name) {
        this.name = name;
        return this;
    }

    public TemplateInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public TemplateInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public TemplateInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public TemplateInfo setType(String type) {
        this.type = type;
        return this;
    }

    public TemplateInfo setPayload(String payload) {
        this.payload = payload;
        return this;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public Object getTemplateId() { return id; }
    public Object getTemplateContent() { return payload; }
}
