// Stand-in for the Pangle ad SDK class AdInfo2 (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdInfo2 extends com.bytedance.sdk.openadsdk.core.adconfig.Config {
    public AdInfo2() {
    }
    public static org.json.JSONObject buildJsonSafely(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public String getActionText() { return null; }
    public String getAdId() { return null; }
    public int getAdLogoFlag() { return 0; }
    public AdMaterialUtils getAdMaterialUtils() { return null; }
    public com.bytedance.sdk.openadsdk.model.nativead.slot.AdSlot getAdSlot() { return null; }
    public int getAdSlotType() { return vAdSlotType; }
    public int getAdType() { return 0; }
    public String getAdUnitId() { return null; }
    public Object getAppDownloadUrl() { return null; }
    public String getAppName() { return vAppName; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail getBiddingInfo() { return vBiddingInfo; }
    public Object getBlockFlag() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo getBlockInfo() { return null; }
    public ButtonConfig getButtonConfig() { return null; }
    public String getCacheKey() { return vCacheKey; }
    public Object getCacheScope() { return null; }
    public int getCacheType() { return 0; }
    public int getClickArea() { return 0; }
    public String getClickId() { return vClickId; }
    public int getCloseTimeout() { return vCloseTimeout; }
    public ConfigInfo getConfigInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo getCountdownInfo() { return vCountdownInfo; }
    public int getCountdownSeconds() { return 0; }
    public long getCreateTime() { return vCreateTime instanceof Number ? ((Number) vCreateTime).longValue() : 0L; }
    public Object getCreativeId() { return null; }
    public Object getCtaText() { return null; }
    public LinkInfo getDeepLinkInfo() { return null; }
    public String getDeepLinkUrl() { return null; }
    public String getDeeplinkUrl() { return null; }
    public String getDescription() { return null; }
    public com.bytedance.sdk.openadsdk.core.dislike.model.DislikeDialog getDislikeDialog() { return null; }
    public String getDisplayUrl() { return null; }
    public String getDownloadId() { return null; }
    private final DownloadSettings downloadSettings = new DownloadSettings();
    public DownloadSettings getDownloadSettings() { return downloadSettings; }
    public int getDuration() { return (int) vDuration; }
    public void setDuration(long duration) { this.vDuration = duration; }
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo getDynamicInfo() { return vDynamicInfo; }
    public int getDynamicRenderType() { return 0; }
    public int getEndCardCountdown() { return vEndCardCountdown; }
    public void setEndCardCountdown(int endCardCountdown) { this.vEndCardCountdown = endCardCountdown; }
    private int vEndCardCountdown;
    public EventQueue getEnvInfo() { return null; }
    public EventRecorder getEventRecorder() { return null; }
    public long getExpireTime() { return vExpireTime; }
    public void setExpireTime(long expireTime) { this.vExpireTime = expireTime; }
    private long vExpireTime;
    public org.json.JSONObject getExtraJson() { return null; }
    public java.util.Map<String, Object> getExtraMap() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ViewState getFeedbackInfo() { return null; }
    public Object getFilterFlag() { return null; }
    public Object getHtmlUrl() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot getImageInfo() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial> getImageList() { return null; }
    public InteractionInfo getInteractInfo() { return null; }
    public InteractionInfo getInteractionInfo() { return null; }
    public int getInteractionStyle() { return 0; }
    public int getInteractionType() { return 0; }
    public Object getLandingPageUrl() { return null; }
    public String getLandingUrl() { return null; }
    public long getLoadTime() { return vLoadTime; }
    public void setLoadTime(long loadTime) { this.vLoadTime = loadTime; }
    private long vLoadTime;
    public String getLogId() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial getMainImage() { return vMainImage; }
    public CharSequence getMarketUrl() { return null; }
    public int getMaxProgress() { return 0; }
    public int getMaxRetryCount() { return 0; }
    public int getMaxShowCount() { return 0; }
    public com.bytedance.sdk.openadsdk.core.adconfig.MetaInfo getMetaInfo() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo getNativeAdInfo() { return vNativeAdInfo; }
    public String getNativeUrl() { return null; }
    public int getOrientationMode() { return 0; }
    public String getPackageName() { return null; }
    public String getPageTag() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.PlayableInfo getPlayableInfo() { return null; }
    public String getPlayableUrl() { return vPlayableUrl; }
    public PreloadInfo getPreloadInfo() { return null; }
    public org.json.JSONObject getRawJson() { return null; }
    public com.bytedance.sdk.openadsdk.core.ugeno.refresh.RenderInfo getRenderInfo() { return null; }
    public int getRenderMode() { return 0; }
    public int getRenderStyle() { return 0; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo getReportInfo() { return vReportInfo; }
    public String getReqId() { return null; }
    public String getRequestId() { return vRequestId == null ? null : String.valueOf(vRequestId); }
    public CharSequence getResourceKey() { return null; }
    public int getRotateAngle() { return 0; }
    public Object getRotateAxis() { return null; }
    public int getRotateMode() { return 0; }
    public Object getRotateSpeed() { return null; }
    public String getSdkRenderUrl() { return null; }
    public String getSdkUrl() { return null; }
    public String getSessionKey() { return null; }
    public Object getShakeDuration() { return null; }
    public float getShakeThreshold() { return 0f; }
    public String getShareUrl() { return vShareUrl; }
    public int getShowCheckType() { return 0; }
    public int getSkipOffset() { return vSkipOffset; }
    public int getSkipShow() { return 0; }
    public int getSkipTime() { return 0; }
    public int getSkipType() { return vSkipType; }
    public int getSlotType() { return 0; }
    public int getSortOrder() { return 0; }
    public String getSource() { return null; }
    public long getStartTime() { return 0L; }
    public StyleInfo getStyleInfo() { return null; }
    public int getCacheStatus() { return 0; }
    public int getAdSettingsFlag() { return 0; }
    public CharSequence getTargetUrl() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2.TemplateInfo getTemplateInfo() { return null; }
    public int getTemplateType() { return 0; }
    public long getTimestamp() { return vTimestamp; }
    public void setTimestamp(long timestamp) { this.vTimestamp = timestamp; }
    private long vTimestamp;
    public String getTitle() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ExtraInfo getTrackingInfo() { return null; }
    public Object getTriggerCount() { return null; }
    public Object getTriggerDelay() { return null; }
    public Object getUgenoTemplate() { return null; }
    public Object getUnionId() { return null; }
    public Object getUnionTimeout() { return null; }
    public String getUniqueId() { return null; }
    public AdMaterial getVideo() { return null; }
    public AdEndCardUtils getVideoCache() { return vVideoCache; }
    public void setVideoCache(AdEndCardUtils videoCache) { this.vVideoCache = videoCache; }
    private AdEndCardUtils vVideoCache;
    public int getVideoState() { return vVideoState; }
    public void setVideoState(int videoState) { this.vVideoState = videoState; }
    private int vVideoState;
    public int getVideoDuration() { return vVideoDuration; }
    public int getVideoRatio() { return 0; }
    public Object getVideoUrl() { return null; }
    public int getVideoWidth() { return vVideoWidth; }
    public String getWebTitle() { return null; }
    public boolean hasEndCardFlag() { return false; }
    public boolean isDeepLinkEnabled() { return false; }
    public boolean isRewardAutoPlay() { return vRewardAutoPlay; }
    public void setRewardAutoPlay(boolean rewardAutoPlay) { this.vRewardAutoPlay = rewardAutoPlay; }
    private boolean vRewardAutoPlay;
    public int getRewardStartDelay() { return vRewardStartDelay; }
    public void setRewardStartDelay(int rewardStartDelay) { this.vRewardStartDelay = rewardStartDelay; }
    private int vRewardStartDelay;
    public int getRewardEndDelay() { return vRewardEndDelay; }
    public void setRewardEndDelay(int rewardEndDelay) { this.vRewardEndDelay = rewardEndDelay; }
    private int vRewardEndDelay;
    public int getOrientationModeFlag() { return vOrientationModeFlag; }
    public void setOrientationModeFlag(int orientationModeFlag) { this.vOrientationModeFlag = orientationModeFlag; }
    private int vOrientationModeFlag;
    public boolean isDislikeEnabled() { return vDislikeEnabled; }
    public void setDislikeEnabled(boolean dislikeEnabled) { this.vDislikeEnabled = dislikeEnabled; }
    private boolean vDislikeEnabled;
    public String getEndCardUrl() { return vEndCardUrl; }
    public void setEndCardUrl(String endCardUrl) { this.vEndCardUrl = endCardUrl; }
    private String vEndCardUrl;
    public boolean isDirectShow() { return vDirectShow; }
    public void setDirectShow(boolean directShow) { this.vDirectShow = directShow; }
    private boolean vDirectShow;
    public boolean isTemplateDisabled() { return vTemplateDisabled; }
    public void setTemplateDisabled(boolean templateDisabled) { this.vTemplateDisabled = templateDisabled; }
    private boolean vTemplateDisabled;
    public boolean isFinishState() { return vFinishState; }
    public void setFinishState(boolean finishState) { this.vFinishState = finishState; }
    private boolean vFinishState;
    public boolean isCloseHidden() { return vCloseHidden; }
    public void setCloseHidden(boolean closeHidden) { this.vCloseHidden = closeHidden; }
    private boolean vCloseHidden;
    public boolean isFirstPage() { return false; }
    public static Object isInteractiveAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public boolean isNativeAd() { return false; }
    public boolean isPlayModeOn() { return false; }
    public boolean isPreviewMode() { return false; }
    public static boolean isSkippable(Object adInfo) { return false; }
    public static boolean isSpecialAdType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean reportIfActive(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public void setAdBlockInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo adBlockInfo) { this.vAdBlockInfo = adBlockInfo; }
    @Override
    public com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo getAdBlockInfo() { return vAdBlockInfo; }
    public void setAdCacheTime(int adCacheTime) { this.vAdCacheTime = adCacheTime; }
    public void setAdSlotType(int adSlotType) { this.vAdSlotType = adSlotType; }
    public void setAppName(String appName) { this.vAppName = appName; }
    public void setBiddingInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail biddingInfo) { this.vBiddingInfo = biddingInfo; }
    public void setCacheKey(String cacheKey) { this.vCacheKey = cacheKey; }
    public void setClickId(String clickId) { this.vClickId = clickId; }
    public void setCloseTimeout(int closeTimeout) { this.vCloseTimeout = closeTimeout; }
    public void setCountdownInfo(com.bytedance.sdk.openadsdk.core.adconfig.CountdownInfo countdownInfo) { this.vCountdownInfo = countdownInfo; }
    public void setCreateTime(Object createTime) { this.vCreateTime = createTime; }
    public void setDynamicInfo(com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicInfo dynamicInfo) { this.vDynamicInfo = dynamicInfo; }
    public void setEventRecorder(com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils eventRecorder) { this.vEventRecorder = eventRecorder; }
    public void setFromCache(boolean fromCache) { this.vFromCache = fromCache; }
    public void setHasEndCard(boolean hasEndCard) { this.vHasEndCard = hasEndCard; }
    public void setJsonBody(String jsonBody) { this.vJsonBody = jsonBody; }
    public void setMainImage(com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial mainImage) { this.vMainImage = mainImage; }
    public void setNativeAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo nativeAdInfo) { this.vNativeAdInfo = nativeAdInfo; }
    public void setPlayableUrl(String playableUrl) { this.vPlayableUrl = playableUrl; }
    public void setReportInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo reportInfo) { this.vReportInfo = reportInfo; }
    public void setRequestId(Object requestId) { this.vRequestId = requestId; }
    public void setShareUrl(String shareUrl) { this.vShareUrl = shareUrl; }
    public void setSkipOffset(int skipOffset) { this.vSkipOffset = skipOffset; }
    public void setSkipType(int skipType) { this.vSkipType = skipType; }
    public void setSource(Object source) { this.vSource = source; }
    public void setSourceType(int sourceType) { this.vSourceType = sourceType; }
    public void setUniqueKey(String uniqueKey) { this.vUniqueKey = uniqueKey; }
    @Override
    public String getUniqueKey() { return vUniqueKey; }
    public void setVideoDuration(int videoDuration) { this.vVideoDuration = videoDuration; }
    public void setVideoWidth(int videoWidth) { this.vVideoWidth = videoWidth; }
    public org.json.JSONObject toJson() { return null; }
    public static void updateLastReportTime(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    public int getReportType() { return 0; }
    public int getClickType() { return 0; }
    public int getMuteState() { return 0; }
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
    private com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo vReportInfo;
    private Object vRequestId;
    private String vShareUrl;
    private int vSkipOffset;
    private int vSkipType;
    private Object vSource;
    private int vSourceType;
    private String vUniqueKey;
    private int vVideoDuration;
    private int vVideoWidth;
    private long vDuration;
    public static class TemplateInfo {
        private String cacheModeValue;
        public TemplateInfo() {
        }
        public String getCacheModeValue() { return cacheModeValue; }
        public String getBgColor() { return null; }
        public String getButtonText() { return null; }
        public void setCacheModeValue(String value) { this.cacheModeValue = value; }
    }
    public String getJsonBody() { return vJsonBody; }
    public String getSlogan() { return vSlogan; }
    public void setSlogan(String slogan) { this.vSlogan = slogan; }
    private String vSlogan;
    private final org.json.JSONObject vParsedExtra = new org.json.JSONObject();
    public org.json.JSONObject getParsedExtra() { return vParsedExtra; }
    public boolean isVisible() { return vVisible; }
    public void setVisible(boolean visible) { this.vVisible = visible; }
    private boolean vVisible = true;
    public String getWebUrl() { return vWebUrl; }
    public void setWebUrl(String webUrl) { this.vWebUrl = webUrl; }
    private String vWebUrl;
    public boolean isAdReady() { return vAdReady; }
    public void setAdReady(boolean adReady) { this.vAdReady = adReady; }
    private boolean vAdReady = true;
    public String getBlockWord() { return null; }
    public boolean isBlockedByWord() { return false; }
    public org.json.JSONObject toCacheJson() {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("unique_key", vUniqueKey);
            json.put("body", vJsonBody);
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
    private com.bytedance.sdk.openadsdk.core.adconfig.ViewState vViewState;
    public com.bytedance.sdk.openadsdk.core.adconfig.ViewState getViewState() { return vViewState; }
    public void setViewState(com.bytedance.sdk.openadsdk.core.adconfig.ViewState viewState) { this.vViewState = viewState; }
    public int getCount() { return vCount; }
    public void setCount(int count) { this.vCount = count; }
    private int vCount;
    public int getAdPositionValue() { return vAdPositionValue; }
    private int vAdPositionValue;
    public int getRewardType() { return vRewardType; }
    private int vRewardType;
    public String getVideoDescription() { return vVideoDescription; }
    private String vVideoDescription;
    public boolean isVideoAdjustDisabled() { return vVideoAdjustDisabled; }
    private boolean vVideoAdjustDisabled;
    public double getLiveCacheDuration() { return vLiveCacheDuration; }
    private double vLiveCacheDuration;
    public PlayConfig getPlayConfig() { return vPlayConfig; }
    private PlayConfig vPlayConfig = new PlayConfig();
    public boolean hasEndCard() { return vHasEndCard; }
}
