// Stand-in for the Pangle ad SDK class AdInfo2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdInfo2 {
    public AdInfo2() {
    }
    public static org.json.JSONObject buildJsonSafely(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public String getActionText() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo getAdBlockInfo() { return vAdBlockInfo; }
    public boolean getAdCacheTime() { return false; }
    public String getAdId() { return null; }
    public boolean getAdLogoFlag() { return false; }
    public AdMaterialUtils getAdMaterialUtils() { return null; }
    public boolean getAdSlotType() { return false; }
    public String getAdType() { return null; }
    public String getAdUnitId() { return null; }
    public Object getAppDownloadUrl() { return null; }
    public Object getAppName() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail getBiddingInfo() { return vBiddingInfo; }
    public Object getBlockFlag() { return null; }
    public Object getBlockInfo() { return null; }
    public Object getCacheKey() { return null; }
    public Object getCacheScope() { return null; }
    public Object getCacheType() { return null; }
    public boolean getClickArea() { return false; }
    public String getClickId() { return vClickId; }
    public boolean getCloseTimeout() { return false; }
    public Object getConfigInfo() { return null; }
    public Object getCountdownInfo() { return null; }
    public boolean getCountdownSeconds() { return false; }
    public Object getCreateTime() { return vCreateTime; }
    public Object getCreativeId() { return null; }
    public Object getCtaText() { return null; }
    public Object getDeepLinkInfo() { return null; }
    public String getDeepLinkUrl() { return null; }
    public Object getDeeplinkUrl() { return null; }
    public Object getDescription() { return null; }
    public Object getDislikeDialog() { return null; }
    public boolean getDislikeInfo() { return false; }
    public String getDisplayUrl() { return null; }
    public String getDownloadId() { return null; }
    public Object getDownloadSettings() { return null; }
    public int getDuration() { return 0; }
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo getDynamicInfo() { return vDynamicInfo; }
    public int getDynamicRenderType() { return 0; }
    public int getEndCardCountdown() { return 0; }
    public EventQueue getEnvInfo() { return null; }
    public Object getEventRecorder() { return null; }
    public boolean getExpireTime() { return false; }
    public java.util.Map<String, Object> getExtraInfo() { return null; }
    public org.json.JSONObject getExtraJson() { return null; }
    public java.util.Map<String, Object> getExtraMap() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ViewState getFeedbackInfo() { return null; }
    public Object getFilterFlag() { return null; }
    public Object getHtmlUrl() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot getImageInfo() { return null; }
    public Object getImageList() { return null; }
    public boolean getInteractInfo() { return false; }
    public InteractionInfo getInteractionInfo() { return null; }
    public boolean getInteractionStyle() { return false; }
    public Object getJsonBody() { return null; }
    public Object getLandingPageUrl() { return null; }
    public Object getLandingUrl() { return null; }
    public boolean getLoadTime() { return false; }
    public String getLogId() { return null; }
    public Object getMainImage() { return null; }
    public Object getMarketUrl() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.MaterialInfo getMaterialInfo() { return null; }
    public int getMaxProgress() { return 0; }
    public boolean getMaxRetryCount() { return false; }
    public int getMaxShowCount() { return 0; }
    public com.bytedance.sdk.openadsdk.core.adconfig.MetaInfo getMetaInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo getNativeAdInfo() { return vNativeAdInfo; }
    public Object getNativeUrl() { return null; }
    public boolean getOrientationMode() { return false; }
    public Object getPackageName() { return null; }
    public String getPageTag() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.PlayableInfo getPlayableInfo() { return null; }
    public String getPlayableUrl() { return vPlayableUrl; }
    public Object getPreloadInfo() { return null; }
    public boolean getRawJson() { return false; }
    public com.bytedance.sdk.openadsdk.core.ugeno.refresh.RenderInfo getRenderInfo() { return null; }
    public Object getRenderMode() { return null; }
    public boolean getRenderStyle() { return false; }
    public Object getReportInfo() { return null; }
    public String getRequestId() { return null; }
    public Object getRequestMode() { return null; }
    public Object getResourceKey() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ResourceRecord getResourceRecord() { return null; }
    public Object getRotateAngle() { return null; }
    public Object getRotateAxis() { return null; }
    public Object getRotateMode() { return null; }
    public Object getRotateSpeed() { return null; }
    public String getSdkRenderUrl() { return null; }
    public Object getSdkUrl() { return null; }
    public Object getSessionKey() { return null; }
    public Object getShakeDuration() { return null; }
    public Object getShakeThreshold() { return null; }
    public boolean getShareUrl() { return false; }
    public int getShowCheckType() { return 0; }
    public int getSkipOffset() { return vSkipOffset; }
    public Object getSkipType() { return null; }
    public boolean getSlotType() { return false; }
    public Object getSource() { return vSource; }
    public Object getStartTime() { return null; }
    public StyleInfo getStyleInfo() { return null; }
    public Object getTargetUrl() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2.TemplateInfo getTemplateInfo() { return null; }
    public boolean getTemplateType() { return false; }
    public long getTimestamp() { return 0L; }
    public Object getTitle() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ExtraInfo getTrackingInfo() { return null; }
    public Object getTriggerCount() { return null; }
    public Object getTriggerDelay() { return null; }
    public Object getUgenoTemplate() { return null; }
    public Object getUnionId() { return null; }
    public Object getUnionTimeout() { return null; }
    public Object getUniqueId() { return null; }
    public String getUniqueKey() { return vUniqueKey; }
    public Object getVideo() { return null; }
    public AdEndCardUtils getVideoCache() { return null; }
    public boolean getVideoDuration() { return false; }
    public Object getVideoInfo() { return null; }
    public boolean getVideoRatio() { return false; }
    public Object getVideoUrl() { return null; }
    public boolean getVideoWidth() { return false; }
    public String getWebTitle() { return null; }
    public boolean hasEndCardFlag() { return false; }
    public boolean isDeepLinkEnabled() { return false; }
    public Object isDislikeEnabled() { return null; }
    public boolean isFirstPage() { return false; }
    public static Object isInteractiveAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public boolean isNativeAd() { return false; }
    public boolean isPlayModeOn() { return false; }
    public boolean isPreviewMode() { return false; }
    public static boolean isSkippable(Object p0) { return false; }
    public static boolean isSpecialAdType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean reportIfActive(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public void setAdBlockInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo p0) { this.vAdBlockInfo = p0; }
    public void setAdCacheTime(int p0) { this.vAdCacheTime = p0; }
    public void setAdSlotType(int p0) { this.vAdSlotType = p0; }
    public void setAppName(String p0) { this.vAppName = p0; }
    public void setBiddingInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail p0) { this.vBiddingInfo = p0; }
    public void setCacheKey(String p0) { this.vCacheKey = p0; }
    public void setClickId(String p0) { this.vClickId = p0; }
    public void setCloseTimeout(int p0) { this.vCloseTimeout = p0; }
    public void setCountdownInfo(com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo p0) { this.vCountdownInfo = p0; }
    public void setCreateTime(Object p0) { this.vCreateTime = p0; }
    public void setDynamicInfo(com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo p0) { this.vDynamicInfo = p0; }
    public void setEventRecorder(com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils p0) { this.vEventRecorder = p0; }
    public void setFromCache(boolean p0) { this.vFromCache = p0; }
    public void setHasEndCard(boolean p0) { this.vHasEndCard = p0; }
    public void setJsonBody(String p0) { this.vJsonBody = p0; }
    public void setMainImage(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial p0) { this.vMainImage = p0; }
    public void setNativeAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo p0) { this.vNativeAdInfo = p0; }
    public void setPlayableUrl(String p0) { this.vPlayableUrl = p0; }
    public void setReportInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdReportInfo p0) { this.vReportInfo = p0; }
    public void setRequestId(Object p0) { this.vRequestId = p0; }
    public void setShareUrl(String p0) { this.vShareUrl = p0; }
    public void setSkipOffset(int p0) { this.vSkipOffset = p0; }
    public void setSkipType(int p0) { this.vSkipType = p0; }
    public void setSource(Object p0) { this.vSource = p0; }
    public void setSourceType(int p0) { this.vSourceType = p0; }
    public void setUniqueKey(String p0) { this.vUniqueKey = p0; }
    public void setVideoDuration(int p0) { this.vVideoDuration = p0; }
    public void setVideoWidth(int p0) { this.vVideoWidth = p0; }
    public org.json.JSONObject toJson() { return null; }
    public Object toJsonObject() { return null; }
    public static void updateLastReportTime(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) {}
    private com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo vAdBlockInfo;
    private int vAdCacheTime;
    private int vAdSlotType;
    private String vAppName;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail vBiddingInfo;
    private String vCacheKey;
    private String vClickId;
    private int vCloseTimeout;
    private com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo vCountdownInfo;
    private Object vCreateTime;
    private com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo vDynamicInfo;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils vEventRecorder;
    private boolean vFromCache;
    private boolean vHasEndCard;
    private String vJsonBody;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial vMainImage;
    private com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo vNativeAdInfo;
    private String vPlayableUrl;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdReportInfo vReportInfo;
    private Object vRequestId;
    private String vShareUrl;
    private int vSkipOffset;
    private int vSkipType;
    private Object vSource;
    private int vSourceType;
    private String vUniqueKey;
    private int vVideoDuration;
    private int vVideoWidth;
    public static class TemplateInfo {
        public TemplateInfo() {
        }
    }
}
