/*
 * Carries one ad's stored content with its source id, timing, version, priority and display
 * details, and separately a set of tracking columns that fromRow refills from a stored row.
 * Callers build a record with one of the two constructors and fill the rest through setters;
 * nothing here validates or links the two groups of fields. replaceParams is a static helper that
 * rewrites ad text through ParamReplacer. getParsedId derives a short id from the content on
 * demand and keeps it in parsedId, which toString then prints as last computed.
 */
package com.vivo.mobilead.database;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.model.extra.AdExtraInfo;

import java.util.Iterator;
import java.util.Map;

/**
 * 广告的数据实体类
 */

public class AdRecord {
    /**
     * content is the text that getParsedId scans; it can be null, since fromRow builds records
     * with null content.
     */
    private String content;
    private String sourceId;
    private long createTime;
    private long expireTime;
    private int version;
    private int priority;
    private String url;
    private String adId;
    private String signature;
    /**
     * count and index start at 0 and change only through their setters.
     */
    private int count = 0;
    private int index = 0;
    private String parsedId;
    private String iconUrl;
    private String landingPage;


    private boolean valid = true;
    private AdExtraInfo material;

    private String packageName;
    private int status;

    /** Tracking columns of the row that DatabaseHelper stores for this record. */
    private long id;
    /**
     * aid, startTime, cache and fail are boxed types, so they stay null until set and their
     * getters can return null; unboxing such a null into a primitive throws.
     */
    private String md5;
    private Integer aid;
    private Long startTime;
    private String iv;
    private String key;
    private String name;
    private Integer cache;
    private Integer fail;

    /**
     * Fresh-record constructor: stamps createTime with the current clock in milliseconds and fixes
     * version 1, priority 0 and expireTime -1, while the six-argument constructor takes all of
     * these from the caller.
     */
    public AdRecord(String content, String sourceId) {
        this.content = content;
        this.sourceId = sourceId;
        this.createTime = System.currentTimeMillis();
        this.version = 1;
        this.priority = 0;
        this.expireTime = -1;
    }

    public AdRecord(String content, String sourceId, long createTime,
                    int version, int priority, long expireTime) {
        this.content = content;
        this.sourceId = sourceId;
        this.createTime = createTime;
        this.version = version;
        this.priority = priority;
        this.expireTime = expireTime;
    }

    /**
     * Rebuilds a tracking record from a stored row; the other fields keep their defaults.
     */
    public static AdRecord fromRow(String md5, String url, long startTime, int aid, int status, long id) {
        // Goes through the two-argument constructor, so content and sourceId are null and
        // createTime is the moment of this call, not the row's; startTime and aid are boxed from
        // primitives here, so they are never null on a record built this way.
        AdRecord record = new AdRecord(null, null);
        record.md5 = md5;
        record.url = url;
        record.startTime = startTime;
        record.aid = aid;
        record.status = status;
        record.id = id;
        return record;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCache() {
        return cache;
    }

    public void setCache(Integer cache) {
        this.cache = cache;
    }

    public Integer getFail() {
        return fail;
    }

    public void setFail(Integer fail) {
        this.fail = fail;
    }

    /**
     * Returns content unchanged when params is null. Otherwise entries are applied one by one in
     * the map's iteration order, each feeding the previous result to ParamReplacer.replaceParam,
     * and entries whose value is null or empty are skipped; for params {a="1", b=""} only key a is
     * passed on.
     */
    public static String replaceParams(String content, Map<String, String> params) {
        if (params == null) {
            return content;
        } else {
            Iterator localIterator = params.keySet().iterator();

            while (localIterator.hasNext()) {
                String key = (String) localIterator.next();
                String value = params.get(key);
                if (!TextUtils.isEmpty(value)) {
                    content = ParamReplacer.replaceParam(content, key, value);
                }
            }

            return content;
        }
    }


    public int getStatus() {
        return this.status;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setPackageName(String p) {
        this.packageName = p;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getLandingPage() {
        return this.landingPage;
    }

    public int getVersion() {
        return this.version;
    }

    public AdExtraInfo getMaterial() {
        return this.material;
    }

    public String getUrl() {
        return this.url;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getPriority() {
        return this.priority;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    /**
     * Instead of a null or empty packageName, returns a fixed text produced by
     * decrypt_string.decrypt.
     */
    public String getPackageName() {
        return TextUtils.isEmpty(this.packageName) ? decrypt_string.decrypt(new int[]{51234}) : this.packageName;
    }

    public String getContent() {
        return this.content;
    }

    public boolean isValid() {
        return this.valid;
    }

    @Override
    public String toString() {
        // Prints thirteen fields, each after a label from decrypt_string.decrypt, with string
        // fields followed by a closing single quote; iconUrl, landingPage, material, valid, status
        // and the tracking columns are left out. parsedId and packageName are read from the
        // fields, so parsedId is null until getParsedId has found an id and packageName shows no
        // default.
        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{46774,228,211,198,217,196,194,242,215,194,215,205,219,228,217,193,255,242,139})).append(this.expireTime).append(decrypt_string.decrypt(new int[]{24693,89,85,24,32,7,25,72,82})).append(this.content).append('\'').append(decrypt_string.decrypt(new int[]{280,52,56,117,91,106,125,121,108,125,76,113,117,125,37})).append(this.createTime).append(decrypt_string.decrypt(new int[]{10822,106,102,43,20,35,54,41,52,50,0,42,39,33,123})).append(this.version).append(decrypt_string.decrypt(new int[]{2907,119,123,54,9,62,47,41,34,15,50,54,62,40,102})).append(this.priority).append(decrypt_string.decrypt(new int[]{19579,87,91,22,58,31,56,20,20,11,70,92})).append(this.sourceId).append('\'').append(decrypt_string.decrypt(new int[]{4132,8,4,73,118,65,85,109,96,25,3})).append(this.url).append('\'').append(decrypt_string.decrypt(new int[]{35049,197,201,132,185,134,154,160,173,212,206})).append(this.adId).append('\'').append(decrypt_string.decrypt(new int[]{15174,106,102,52,35,53,51,42,50,2,35,50,39,47,42,53,123,97})).append(this.signature).append('\'').append(decrypt_string.decrypt(new int[]{64801,13,1,76,109,68,87,68,77,28})).append(this.count).append(decrypt_string.decrypt(new int[]{59315,159,147,222,250,192,231,219,218,193,215,225,214,195,220,193,199,142})).append(this.index).append(decrypt_string.decrypt(new int[]{33815,59,55,116,113,101,120,122,42,48})).append(this.parsedId).append('\'').append(decrypt_string.decrypt(new int[]{55219,159,147,222,224,220,198,193,208,214,242,195,195,214,221,215,142,148})).append(this.packageName).append('\'').append('}');
        return sb.toString();
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIndex() {
        return this.index;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getCount() {
        return this.count;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMaterial(AdExtraInfo material) {
        this.material = material;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setLandingPage(String landingPage) {
        this.landingPage = landingPage;
    }

    /**
     * Recomputes on every call: finds the first occurrence of a fixed marker in content, takes up
     * to three characters starting six positions after the marker's start, stores them in parsedId
     * and logs them. With content of length 20 and the marker at index 10, start is 16 and end 19,
     * giving substring(16, 19); with the marker at 11, end 20 exceeds 19, so substring(17) takes
     * the last three characters. When content is null, empty or lacks the marker, the stored
     * parsedId is returned unchanged, null unless an earlier call set it.
     */
    public String getParsedId() {
        if (!TextUtils.isEmpty(this.content)) {
            String key = decrypt_string.decrypt(new int[]{60784, 19, 22, 2, 31, 29, 77});
            if (this.content.contains(key)) {
                int index = this.content.indexOf(key);
                int start = index + 6;
                int end = start + 3;
                // Comparing end with length - 1 also sends the exact-fit case end == length to the
                // one-argument branch, which yields the same characters.
                if (end > this.content.length() - 1) {
                    this.parsedId = this.content.substring(start);
                } else {
                    this.parsedId = this.content.substring(start, end);
                }
                String msg = decrypt_string.decrypt(new int[]{26199,52,49,37,56,58,109,109}) + this.parsedId;
                Logger2.debug(decrypt_string.decrypt(new int[]{8958,172,155,142,145,140,138,186,159,138,159}), msg);
            }
        }
        return this.parsedId;
    }
}
