// Stand-in for the vivo ad SDK's ad model, read from one ad object of the server's list.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdModel {
    private final JSONObject json;
    private final AdVideoInfo adVideoInfo;
    private String requestId;

    public AdModel(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
        JSONObject video = this.json.optJSONObject("videoInfo");
        this.adVideoInfo = video != null ? new AdVideoInfo(video) : null;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getAdId() {
        return json.optString("adId", null);
    }

    public int getAdType() {
        return json.optInt("adType");
    }

    public AdVideoInfo getAdVideoInfo() {
        return adVideoInfo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public AdAppInfo getAppInfo() {
        JSONObject app = json.optJSONObject("appInfo");
        return app != null ? new AdAppInfo(app) : null;
    }

    private final ChoiceStatus choiceStatus = new ChoiceStatus();

    public java.util.ArrayList<AdItem> getChoiceItems() {
        java.util.ArrayList<AdItem> items = new java.util.ArrayList<>();
        org.json.JSONArray array = json.optJSONArray("choiceItems");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                items.add(new AdItem(array.optJSONObject(i)));
            }
        }
        return items;
    }

    public ChoiceStatus getChoiceStatus() {
        return choiceStatus;
    }

    public AdConfig getAdConfig() {
        JSONObject config = json.optJSONObject("adConfig");
        return config != null ? new AdConfig(config) : null;
    }

    public MaterialInfo getMaterial() {
        JSONObject material = json.optJSONObject("material");
        return material != null ? new MaterialInfo(material) : null;
    }

    public boolean isWebAd() {
        return json.optBoolean("webAd");
    }

    public boolean isDeepLinkAd() {
        return json.optBoolean("deepLinkAd");
    }

    public boolean isReservedAd() {
        return json.optBoolean("reservedAd");
    }

    public AdVideoInfo getVideoInfo() {
        return adVideoInfo;
    }

    public LinkInfo getLinkInfo() {
        JSONObject link = json.optJSONObject("linkInfo");
        return link != null ? new LinkInfo(link) : null;
    }

    public String getWebOption() {
        return json.optString("webOption", null);
    }

    public WebAdInfo getWebAdInfo() {
        JSONObject web = json.optJSONObject("webAdInfo");
        return web != null ? new WebAdInfo(web) : null;
    }

    public AdInfo2 getDisplayInfo() {
        JSONObject display = json.optJSONObject("displayInfo");
        return display != null ? new AdInfo2(display) : null;
    }

    private boolean rendered;

    public int getInteractionType() {
        return json.optInt("interactionType");
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public boolean isRendered() {
        return rendered;
    }

    public BidInfo getBidInfo() {
        JSONObject bid = json.optJSONObject("bidInfo");
        return bid != null ? new BidInfo(bid) : null;
    }

    public int getEcpm() {
        return json.optInt("ecpm");
    }

    public SlideConfig getSlideConfig() {
        JSONObject slide = json.optJSONObject("slideConfig");
        return slide != null ? new SlideConfig(slide) : null;
    }

    public boolean isDirectAd() {
        return json.optBoolean("directAd");
    }

    public boolean isSpecialAd() {
        return json.optBoolean("specialAd");
    }

    public boolean isDeepLink() {
        return json.optBoolean("deepLinkAd");
    }

    public AdSubInfo getSubInfo() {
        JSONObject sub = json.optJSONObject("subInfo");
        return sub != null ? new AdSubInfo(sub) : null;
    }

    private final AdPlayInfo playInfo = new AdPlayInfo();

    public AdPlayInfo getPlayInfo() {
        return playInfo;
    }

    public AdDetail getDetail() {
        JSONObject detail = json.optJSONObject("detail");
        return detail != null ? new AdDetail(detail) : null;
    }

    public AdStatus getAdStatus() {
        JSONObject status = json.optJSONObject("adStatus");
        return status != null ? new AdStatus(status) : null;
    }

    public int getStyle() {
        return json.optInt("style");
    }

    public AdTemplate getTemplate() {
        JSONObject template = json.optJSONObject("template");
        return template != null ? new AdTemplate(template) : null;
    }

    public RenderInfo getRenderInfo() {
        JSONObject renderInfo = json.optJSONObject("renderInfo");
        return renderInfo != null ? new RenderInfo(renderInfo) : null;
    }

    public String getSource() {
        return json.optString("source", null);
    }

    private boolean clicked;

    public void markClicked() {
        clicked = true;
    }

    public boolean isClicked() {
        return clicked;
    }

    public AdTextInfo getOperatorInfo() {
        JSONObject operator = json.optJSONObject("operatorInfo");
        return operator != null ? new AdTextInfo(operator) : null;
    }

    public AdTextInfo getSourceInfo() {
        JSONObject source = json.optJSONObject("sourceInfo");
        return source != null ? new AdTextInfo(source) : null;
    }

    public boolean hasAppIcon() {
        AdAppInfo appInfo = getAppInfo();
        return appInfo != null && appInfo.getIconUrl() != null;
    }

    public boolean isShowRating() {
        return json.optBoolean("showRating");
    }

    public AdRatingInfo getRatingInfo() {
        JSONObject rating = json.optJSONObject("ratingInfo");
        return rating != null ? new AdRatingInfo(rating) : null;
    }

    public boolean hasAppInfo() {
        return json.has("appInfo");
    }

    public boolean isAppAd() {
        return getAppInfo() != null;
    }

    public boolean isQuickAppAd() {
        return json.optBoolean("quickAppAd");
    }

    public boolean isMiniProgramAd() {
        return json.optBoolean("miniProgramAd");
    }

    public AdButtonInfo getCloseButtonInfo() {
        JSONObject button = json.optJSONObject("closeButton");
        return button != null ? new AdButtonInfo(button) : null;
    }

    public AdButtonInfo getWidgetButtonInfo() {
        JSONObject button = json.optJSONObject("widgetButton");
        return button != null ? new AdButtonInfo(button) : null;
    }

    private long exposeTime;
    private long showTime;

    public String getBrandName() {
        return json.optString("brandName", null);
    }

    public String getPositionId() {
        return json.optString("positionId", null);
    }

    public String getReportData() {
        return json.optString("reportData", null);
    }

    public String getTrackInfo() {
        return json.optString("trackInfo", null);
    }

    public String getEndPageUrl() {
        return json.optString("endPageUrl", null);
    }

    public String getBackgroundUrl() {
        return json.optString("backgroundUrl", null);
    }

    public boolean isImageAsync() {
        return json.optBoolean("imageAsync");
    }

    public AdImageInfo getImageInfo() {
        JSONObject image = json.optJSONObject("imageInfo");
        return image != null ? new AdImageInfo(image) : null;
    }

    public void setExposeTime(long exposeTime) {
        this.exposeTime = exposeTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public AdVideoInfo getVideo() {
        return getAdVideoInfo();
    }

    public AdAppInfo getExtraInfo() {
        return getAppInfo();
    }

    public AdVideoInfo getVideoMaterial() {
        return getVideoInfo();
    }

    public String getWebClientExtra() {
        return getWebOption();
    }

    public boolean hasExtraInfo() {
        return hasAppInfo();
    }
}
