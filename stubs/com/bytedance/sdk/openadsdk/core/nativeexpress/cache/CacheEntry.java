// Stand-in for the Pangle ad SDK class CacheEntry (members from its callers).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class CacheEntry {
    private String id;
    private String key;
    private String title;
    private String packageName;
    private String creativeId;
    private Long timeKey;
    private Long time;
    private String url;
    private String extra;
    private String content;
    private String md5;

    public CacheEntry() {
    }
    public String getId() { return id; }
    public String getKey() { return key; }
    public String getTitle() { return title; }
    public String getPackageName() { return packageName; }
    public String getCreativeId() { return creativeId; }
    public Long getTimeKey() { return timeKey; }
    public Long getTime() { return time; }
    public String getUrl() { return url; }
    public String getExtra() { return extra; }
    public String getContent() { return content; }
    public String getMd5() { return md5; }
    public String getValue() { return content; }
    public CacheEntry setId(String id) { this.id = id; return this; }
    public CacheEntry setKey(String key) { this.key = key; return this; }
    public CacheEntry setTitle(String title) { this.title = title; return this; }
    public CacheEntry setPackageName(String packageName) { this.packageName = packageName; return this; }
    public CacheEntry setCreativeId(String creativeId) { this.creativeId = creativeId; return this; }
    public CacheEntry setTimeKey(Long timeKey) { this.timeKey = timeKey; return this; }
    public CacheEntry setTime(long time) { this.time = time; return this; }
    public CacheEntry setUrl(String url) { this.url = url; return this; }
    public CacheEntry setExtra(String extra) { this.extra = extra; return this; }
    public CacheEntry setContent(String content) { this.content = content; return this; }
    public CacheEntry setMd5(String md5) { this.md5 = md5; return this; }
}
