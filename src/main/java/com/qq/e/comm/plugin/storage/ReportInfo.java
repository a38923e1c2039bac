/*
 * Gathers the common fields of a report. Each main setter keeps its value in a field and also
 * writes it under a fixed key in a public JSONObject, which JsonReportBase embeds through
 * getJsonIfNotEmpty. fromAdAndConfig fills an instance from an ad and optional extras. The copy
 * constructor duplicates the JSON key by key and copies the main fields, sharing the ad reference.
 * Setters return this for chaining, and several of them only store a field without touching the
 * JSON.
 */
package com.qq.e.comm.plugin.storage;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportInfo {
    /**
     * Public and written in place, so anyone holding it, for example through getJsonIfNotEmpty,
     * sees every later change.
     */
    public final JSONObject json = new JSONObject();
    private String traceId;
    private String adPosId;
    private String actionUrl;
    private int layoutType;
    private int orientation;
    private int clickType;
    private String pageTitle;
    private int count;
    private AdInfo3 ad;


    public ReportInfo() {
    }

    /**
     * A null source gives an empty instance. The JSON copy is shallow, so nested objects are
     * shared with the source. flag, adItem, templateId, sourceId, adType, intValue, stringValue
     * and adJson are not copied and start at their defaults.
     */
    public ReportInfo(ReportInfo other) {
        // 拷贝一个新的上报参数
        if (other == null) {
            return;
        }

        JSONObject oldJson = other.getJsonIfNotEmpty();
        if (oldJson != null) {
            Iterator<String> keys = oldJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, oldJson.opt(key));
            }
        }

        this.traceId = other.traceId;
        this.adPosId = other.adPosId;
        this.actionUrl = other.actionUrl;
        this.layoutType = other.layoutType;
        this.orientation = other.orientation;
        this.clickType = other.clickType;
        this.pageTitle = other.pageTitle;
        this.count = other.count;
        this.ad = other.ad;
    }


    /**
     * Same as fromAdAndConfig with no extras: the page title comes from the ad's title or detail,
     * and the count comes from the rank index.
     */
    public static ReportInfo fromAd(AdInfo3 adInfo) {
        return fromAdAndConfig(adInfo, null);
    }

    public static ReportInfo fromAdAndConfig(AdInfo3 adInfo, AdExtras config) {
        ReportInfo info = new ReportInfo();

        // A null ad gives an instance with nothing written, whose getJsonIfNotEmpty returns null.
        if (adInfo == null) {
            return info;
        }

        info.ad = adInfo;


        // 填充固定字段
        info.setTraceId(adInfo.getTraceId());
        info.setAdPosId(adInfo.getAdPosId());
        info.setActionUrlFromAd(adInfo);
        info.setLayoutType(adInfo.getTemplateType());
        info.setOrientation(adInfo.getAdItem());
        // An interactive type above 0 gives click type 2; anything else gives 1.
        info.setClickType(adInfo.getInteractiveType() > 0);

        // With extras, the page title comes from the ad key and the count is fixed at 3. The ad's
        // title and rank index are not used in that case.
        if (config != null) {
            info.setPageTitle(config.getAdKey());
            info.setCount(3);
        } else {
            // pageTitle 有两个来源
            String pageTitle = adInfo.getTitle();
            // The ad's own title wins. The detail's page title is used only when the title is
            // empty and a detail exists; otherwise the page title is never set.
            if (TextUtils.isEmpty(pageTitle)) {
                if (adInfo.getDetail() != null) {
                    info.setPageTitle(adInfo.getDetail().getPageTitle());
                }
            } else {
                info.setPageTitle(pageTitle);
            }

            // Integer.MIN_VALUE marks a missing rank. In that case count stays 0 and no count key
            // is written.
            if (adInfo.getRankIndex() != Integer.MIN_VALUE) {
                info.setCount(adInfo.getRankIndex());
            }
        }

        // 额外字段
        if (!TextUtils.isEmpty(adInfo.getCustomParams())) {
            info.setExtra(adInfo.getCustomParams());
        }

        return info;
    }

    public AdInfo3 getAd() {
        return ad;
    }

    private boolean flag;

    public ReportInfo setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public boolean getFlag() {
        return flag;
    }

    public ReportInfo setActionUrlFrom(JSONObject json) {
        // The first field is preferred. If it is missing or empty, the second field is used, and
        // optString gives an empty string when that field is missing too.
        String jumpUrl = json.optString(decrypt_string.decrypt(new int[]{39909, 139, 128, 145, 137, 138, 130, 186, 145, 151, 132, 134, 128, 140, 129}));
        if (!TextUtils.isEmpty(jumpUrl)) {
            setActionUrl(jumpUrl);
        } else {
            setActionUrl(json.optString(decrypt_string.decrypt(new int[]{13497, 205, 203, 216, 218, 220, 208, 221})));
        }

        return this;
    }

    public ReportInfo setClickType(boolean sensorRecord) {
        // true maps to 2 and false to 1, so the value is 0 only if this setter was never called.
        this.clickType = sensorRecord ? 2 : 1;
        put(decrypt_string.decrypt(new int[]{12241, 167, 181, 190}), clickType);
        return this;
    }


    /**
     * 设置布局类型
     */
    public ReportInfo setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        put(decrypt_string.decrypt(new int[]{10168, 200, 204}), layoutType);

        return this;
    }

    public ReportInfo setOrientation(AdItem2 adItem) {
        // A null item leaves both the orientation field and the JSON unchanged.
        if (adItem != null) {
            orientation = adItem.getType();
            put(decrypt_string.decrypt(new int[]{4560, 177, 180, 164}), orientation);
        }
        return this;
    }

    private com.qq.e.comm.plugin.config4.AdItem adItem;

    /**
     * The load request item the report is about; it adds nothing to the JSON.
     */
    public ReportInfo setAdItem(com.qq.e.comm.plugin.config4.AdItem adItem) {
        this.adItem = adItem;
        return this;
    }

    /**
     * The ad type is written as setOrientation writes it: the item's type code.
     */
    public ReportInfo setAdType(AdItem2 adType) {
        return setOrientation(adType);
    }

    private String templateId;

    /**
     * The dynamic template the report is about; it adds nothing to the JSON.
     */
    public ReportInfo setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    private String sourceId;
    private com.qq.e.comm.plugin.model.AdType adType;
    private int intValue;
    private String stringValue;
    private JSONObject adJson;

    /**
     * The cached resource the report is about (source, ad kind, values and ad JSON); they add
     * nothing to the JSON.
     */
    public ReportInfo setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public ReportInfo setAdType(com.qq.e.comm.plugin.model.AdType adType) {
        this.adType = adType;
        return this;
    }

    public ReportInfo setIntValue(int intValue) {
        this.intValue = intValue;
        return this;
    }

    public ReportInfo setStringValue(String stringValue) {
        this.stringValue = stringValue;
        return this;
    }

    public ReportInfo setAdJson(JSONObject adJson) {
        this.adJson = adJson;
        return this;
    }

    public ReportInfo setTraceId(String traceId) {
        this.traceId = traceId;
        put(decrypt_string.decrypt(new int[]{62548, 36, 61, 48}), traceId);
        return this;
    }


    public ReportInfo setAdPosId(String adPosId) {
        this.adPosId = adPosId;
        put(decrypt_string.decrypt(new int[]{41590, 23, 31, 18}), adPosId);
        return this;
    }

    public ReportInfo setExtra(String extra) {
        put(decrypt_string.decrypt(new int[]{49276, 21, 18, 25, 4}), extra);
        return this;
    }

    public ReportInfo setCount(int count) {
        this.count = count;
        put(decrypt_string.decrypt(new int[]{31131, 233, 239}), count);
        return this;
    }

    public ReportInfo setActionUrlFromAd(AdInfo3 adInfo) {
        // The display URL is preferred and the click URL is the fallback. If the chosen value is
        // null, put removes the key instead of storing it.
        setActionUrl(!TextUtils.isEmpty(adInfo.getDisplayUrl()) ? adInfo.getDisplayUrl() : adInfo.getClickUrl());
        return this;
    }

    public ReportInfo setActionUrl(String url) {
        this.actionUrl = url;
        put(decrypt_string.decrypt(new int[]{57817, 173, 171, 184, 186, 188, 176, 189}), url);
        return this;
    }


    public int getOrientation() {
        return orientation;
    }


    public String getAdPosId() {
        return adPosId;
    }


    public int getClickType() {
        return clickType;
    }

    public int getCount() {
        return count;
    }


    public ReportInfo setPageTitle(String adTitle) {
        // An empty title is normalised to null. org.json's put then removes the key, so an empty
        // title clears any earlier one instead of writing an empty string.
        if (adTitle != null && adTitle.length() <= 0) {
            adTitle = null;
        }

        this.pageTitle = adTitle;
        put(decrypt_string.decrypt(new int[]{8661, 161, 188, 177}), adTitle);
        return this;
    }

    public int getLayoutType() {
        return layoutType;
    }


    public String getTraceId() {
        return traceId;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    /**
     * Unlike JsonReportBase.put, there is no check on the arguments, so a null value removes an
     * existing mapping. A JSONException is printed and otherwise ignored.
     */
    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live object rather than a copy, or null when nothing has been written yet.
     */
    public JSONObject getJsonIfNotEmpty() {
        if (json.length() > 0) {
            return json;
        }
        return null;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
