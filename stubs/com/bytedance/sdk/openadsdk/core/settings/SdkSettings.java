// Stand-in for the Pangle ad SDK's global settings that AdSdkContext hands out (members from its callers).
package com.bytedance.sdk.openadsdk.core.settings;

public class SdkSettings {
    public SdkSettings() {
    }
    public org.json.JSONArray getStoredItems(String key) { return null; }
    // No file gives the preload cache limit, and at 0 the preload manager drops every entry before
    // its download; 10, the limit its comments take as their example, is chosen here.
    public int getMaxCacheCount() { return 10; }
    public Integer getSlotSetting(int slotId) { return null; }
    // No server settings here: no slot has its switch on, and titles keep their default order.
    public int getSwitchFlag(int slotId) { return 0; }
    public boolean isTitleFirst() { return false; }
    private int reportFlags;
    public int getReportFlags() { return reportFlags; }
    public void setReportFlags(int reportFlags) { this.reportFlags = reportFlags; }
    public boolean isStatusCheckEnabled() { return false; }
    public boolean isDirectRunEnabled() { return false; }
    public boolean isAudioFocusEnabled() { return false; }
    public int getCacheDirType() { return 0; }
    public org.json.JSONObject getConfigJson() { return null; }
    public int getMaxRunTime() { return 0; }
    public int getInterval() { return 0; }
    public boolean isEventEngineEnabled() { return false; }
    public boolean isReportDisabled() { return false; }
    public boolean isEncryptEnabled() { return false; }
    public org.json.JSONObject getSampleRates() { return null; }
    public String getPrefix() { return null; }
    public long getPreloadInterval(String slotId) { return 0L; }
    public int getBatchSize() { return 0; }
    public boolean isArmorEnabled() { return false; }
    public long getUploadInterval() { return 0L; }
    public boolean isSplashPreloadEnabled() { return false; }
    public boolean needNetworkCheck(String adType) { return false; }
    public int getImageLoadMode(int adType) { return 0; }
    public int getNetMode(int mode) { return 0; }
    public boolean isCacheCheckEnabled(String codeId) { return false; }
    public boolean isExpressRit(String codeId) { return false; }
    public int getControlHideSeconds() { return 0; }
    public int getControlHideDelay(String codeId) { return 0; }
    public org.json.JSONObject getPlayerConfig() { return null; }
}
