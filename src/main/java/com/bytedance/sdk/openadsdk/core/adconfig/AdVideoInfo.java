/*
 * A plain data holder for one ad event and its video details, filled only through setters and read
 * through getters. toJson builds a new JSON object from six of the event fields: name, priority,
 * value, URL, tag and count. The label, the video detail fields and the express counts are kept on
 * the object but never written into that JSON. No field is checked or converted on set.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

import org.json.JSONObject;

public class AdVideoInfo {

    private String eventUrl;
    private int eventCount;
    private int eventValue;
    private String eventLabel;
    private String eventTag;
    private int eventPriority;
    private String eventName;

    public int getEventCount() {
        return this.eventCount;
    }

    public String getEventUrl() {
        return this.eventUrl;
    }

    public String getEventTag() {
        return this.eventTag;
    }

    /**
     * Each key is produced by decrypt_string.decrypt just before its put, and every call returns a
     * new object. With Android's org.json, putting a null String removes that key, so an unset
     * name, URL or tag leaves its key absent. If a put throws, the exception is logged and the
     * keys written so far are returned.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        // The first key is computed outside the try, so a failure in that decrypt call is not
        // caught by the handler below and reaches the caller.
        String decrypted = decrypt_string.decrypt(new int[]{1744, 177, 160, 160, 143, 190, 177, 189, 181});
        try {
            jSONObject.put(decrypted, getEventName());
            decrypted = decrypt_string.decrypt(new int[]{63676, 221, 204, 204, 227, 207, 213, 198, 217});
            jSONObject.put(decrypted, getEventPriority());
            decrypted = decrypt_string.decrypt(new int[]{29640, 171, 167, 165, 165, 173, 166, 188, 151, 166, 189, 165});
            jSONObject.put(decrypted, getEventValue());
            decrypted = decrypt_string.decrypt(new int[]{15893, 113, 122, 98, 123, 121, 122, 116, 113, 74, 96, 103, 121});
            jSONObject.put(decrypted, getEventUrl());
            decrypted = decrypt_string.decrypt(new int[]{26139, 107, 122, 120, 112, 122, 124, 126, 68, 117, 122, 118, 126});
            jSONObject.put(decrypted, getEventTag());
            decrypted = decrypt_string.decrypt(new int[]{22924, 255, 239, 227, 254, 233});
            jSONObject.put(decrypted, getEventCount());
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.Logger.log(e.toString());
        }
        return jSONObject;
    }

    public int getEventValue() {
        return this.eventValue;
    }

    public String getEventLabel() {
        return this.eventLabel;
    }

    public int getEventPriority() {
        return this.eventPriority;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventValue(int eventValue) {
        this.eventValue = eventValue;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public void setEventPriority(int eventPriority) {
        this.eventPriority = eventPriority;
    }

    // Video details read by the preload gate and the landing-page helpers.
    private long fileSize;
    private int count;
    private String displayUrl;
    private String landingUrl;

    /**
     * fileSize is a long here, so sizes beyond the int range survive a set and get, unlike the
     * int-valued counts around it.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    // Counts the express ad hands to the app; no parser fills them, so they stay 0.
    private int maxCount;
    private int minCount;
    private int columnCount;

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
