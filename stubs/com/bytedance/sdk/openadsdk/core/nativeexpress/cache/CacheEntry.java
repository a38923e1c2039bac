// Stand-in for the Pangle ad SDK class CacheEntry (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry {
    public CacheEntry() {
    }
    public String getCreativeId() { return vCreativeId; }
    public String getExtra() { return null; }
    public String getId() { return vId; }
    public String getKey() { return vKey; }
    public Object getPackageName() { return null; }
    public Long getTime() { return null; }
    public Object getTimeKey() { return null; }
    public Object getTitle() { return null; }
    public Object getValue() { return null; }
    public void setCreativeId(String p0) { this.vCreativeId = p0; }
    public Object setId(String p0) { this.vId = p0; return null; }
    public Object setKey(String p0) { this.vKey = p0; return null; }
    public void setPackageName(String p0) { this.vPackageName = p0; }
    public void setTime(long p0) { this.vTime = p0; }
    public void setTimeKey(Long p0) { this.vTimeKey = p0; }
    public void setTitle(String p0) { this.vTitle = p0; }
    public Object setUrl(String p0) { this.vUrl = p0; return null; }
    private String vCreativeId;
    private String vId;
    private String vKey;
    private String vPackageName;
    private long vTime;
    private Long vTimeKey;
    private String vTitle;
    private String vUrl;
}
