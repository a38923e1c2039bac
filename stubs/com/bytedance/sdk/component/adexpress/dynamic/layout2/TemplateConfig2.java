// Stand-in for the Pangle express SDK's style values of a dynamic-layout element, read from the element's JSON values (one key per property).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateConfig2 {
    private final JSONObject values;

    public TemplateConfig2() {
        this(new JSONObject());
    }

    private TemplateConfig2(JSONObject values) {
        this.values = values;
    }

    /** A copy of the element's values, so later setters leave the template untouched; null gives null. */
    public static TemplateConfig2 fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return new TemplateConfig2(new JSONObject(json.toString()));
        } catch (JSONException e) {
            return new TemplateConfig2();
        }
    }

    private void put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void applyExtraJson() {}
    public void applyRawJson() {}
    public void getQueryThreshold() {}

    public List<String> getImageUrls() {
        JSONArray array = values.optJSONArray("imageUrls");
        if (array == null) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            urls.add(array.optString(i));
        }
        return urls;
    }

    public String getAlignment() { return values.optString("alignment", null); }
    public int getAnimationTypeValue() { return values.optInt("animationTypeValue"); }
    public String getBannerUrl() { return values.optString("bannerUrl", null); }
    public int getBorderValue() { return values.optInt("borderValue"); }
    public float getBottomInset() { return (float) values.optDouble("bottomInset", 0); }
    public float getBottomSpacing() { return (float) values.optDouble("bottomSpacing", 0); }
    public int getBottomValue() { return values.optInt("bottomValue"); }
    public String getChildAlignment() { return values.optString("childAlignment", null); }
    public int getColorMode() { return values.optInt("colorMode"); }
    public int getColorModeCode() { return values.optInt("colorModeCode"); }
    public String getColorString() { return values.optString("colorString", null); }
    public String getContent() { return values.optString("content", null); }
    public int getCount() { return values.optInt("count"); }
    public String getDesc() { return values.optString("desc", null); }
    public int getDurationValue() { return values.optInt("durationValue"); }
    public int getEndPositionValue() { return values.optInt("endPositionValue"); }
    public String getEventName() { return values.optString("eventName", null); }
    public JSONObject getExtraJson() { return values.optJSONObject("extraJson"); }
    public JSONObject getExtraObject() { return values.optJSONObject("extraObject"); }
    public String getFilePath() { return values.optString("filePath", null); }
    public String getFillColorValue() { return values.optString("fillColorValue", null); }
    public float getFloatScale() { return (float) values.optDouble("floatScale", 0); }
    public String getFontName() { return values.optString("fontName", null); }
    public int getFontSize() { return values.optInt("fontSize"); }
    public String getGroupId() { return values.optString("groupId", null); }
    public float getHeight() { return (float) values.optDouble("height", 0); }
    public String getHeightMode() { return values.optString("heightMode", null); }
    public int getHeightValue() { return values.optInt("heightValue"); }
    public String getIconAlign() { return values.optString("iconAlign", null); }
    public String getIconUrlValue() { return values.optString("iconUrlValue", null); }
    public int getIndexValue() { return values.optInt("indexValue"); }
    public int getLayoutType() { return values.optInt("layoutType"); }
    public float getLeftInset() { return (float) values.optDouble("leftInset", 0); }
    public int getLineCountValue() { return values.optInt("lineCountValue"); }
    public String getLinkUrl() { return values.optString("linkUrl", null); }
    public float getMarginBottom() { return (float) values.optDouble("marginBottom", 0); }
    public float getMarginTop() { return (float) values.optDouble("marginTop", 0); }
    public int getMaxLines() { return values.optInt("maxLines"); }
    public String getMediaUrlValue() { return values.optString("mediaUrlValue", null); }
    public int getMinWidthValue() { return values.optInt("minWidthValue"); }
    public int getOffset() { return values.optInt("offset"); }
    public float getOffsetX() { return (float) values.optDouble("offsetX", 0); }
    public int getOffsetValue() { return values.optInt("offsetValue"); }
    public double getOpacityValue() { return values.optDouble("opacityValue", 0); }
    public int getOrder() { return values.optInt("order"); }
    public String getPackageNameValue() { return values.optString("packageNameValue", null); }
    public int getPositionType() { return values.optInt("positionType"); }
    public int getPriority() { return values.optInt("priority"); }
    public int getRadiusValue() { return values.optInt("radiusValue"); }
    public float getRatio() { return (float) values.optDouble("ratio", 0); }
    public double getRatioValue() { return values.optDouble("ratioValue", 0); }
    public String getRenderType() { return values.optString("renderType", null); }
    public float getRightInset() { return (float) values.optDouble("rightInset", 0); }
    public float getScale() { return (float) values.optDouble("scale", 0); }
    public double getScaleValue() { return values.optDouble("scaleValue", 0); }
    public String getScrollType() { return values.optString("scrollType", null); }
    public int getShadowRadius() { return values.optInt("shadowRadius"); }
    public int getShapeValue() { return values.optInt("shapeValue"); }
    public float getSize() { return (float) values.optDouble("size", 0); }
    public int getSortHash() { return values.optInt("sortHash"); }
    public String getSourceValue() { return values.optString("sourceValue", null); }
    public int getSpacingValue() { return values.optInt("spacingValue"); }
    public String getTextAlign() { return values.optString("textAlign", null); }
    public String getTextGravityValue() { return values.optString("textGravityValue", null); }
    public String getTextPadding() { return values.optString("textPadding", null); }
    public float getTextScale() { return (float) values.optDouble("textScale", 0); }
    public float getTextSize() { return (float) values.optDouble("textSize", 0); }
    public double getTextSizeValue() { return values.optDouble("textSizeValue", 0); }
    public String getTimestampRaw() { return values.optString("timestampRaw", null); }
    public long getTimestampValue() { return values.optLong("timestampValue"); }
    public String getTitle() { return values.optString("title", null); }
    public String getTitleText() { return values.optString("titleText", null); }
    public float getTopInset() { return (float) values.optDouble("topInset", 0); }
    public int getTopInsetValue() { return values.optInt("topInsetValue"); }
    public float getTotalRewardCoins() { return (float) values.optDouble("totalRewardCoins", 0); }
    public JSONObject getVideoJson() { return values.optJSONObject("videoJson"); }
    public double getWeightValue() { return values.optDouble("weightValue", 0); }
    public float getWidth() { return (float) values.optDouble("width", 0); }
    public String getWidthMode() { return values.optString("widthMode", null); }
    public float getWidthRatio() { return (float) values.optDouble("widthRatio", 0); }
    public boolean hasFillHeight() { return values.optBoolean("fillHeight"); }
    public boolean hasFillWidth() { return values.optBoolean("fillWidth"); }
    public boolean hasFixedHeight() { return values.optBoolean("fixedHeight"); }
    public boolean hasFixedWidth() { return values.optBoolean("fixedWidth"); }
    public boolean isAutoPlay() { return values.optBoolean("autoPlay"); }
    public boolean isEllipsized() { return values.optBoolean("ellipsized"); }
    public boolean isEnabled() { return values.optBoolean("enabled"); }
    public boolean isFixed() { return values.optBoolean("fixed"); }
    public boolean isFlagged() { return values.optBoolean("flagged"); }
    public boolean isInteractive() { return values.optBoolean("interactive"); }
    public boolean isLoop() { return values.optBoolean("loop"); }
    public boolean isRounded() { return values.optBoolean("rounded"); }
    public boolean isScrollableValue() { return values.optBoolean("scrollableValue"); }
    public boolean isSelectable() { return values.optBoolean("selectable"); }
    public boolean isShowPoster() { return values.optBoolean("showPoster"); }
    public boolean isShrinkable() { return values.optBoolean("shrinkable"); }
    public boolean isTransformed() { return values.optBoolean("transformed"); }
    public boolean isVideoEnabled() { return values.optBoolean("videoEnabled"); }
    public boolean isVisible() { return values.optBoolean("visible"); }
    public void setAttr(String value) { put("attr", value); }
    public void setContent(String value) { put("content", value); }
    public void setExpanded(boolean value) { put("expanded", value); }
    public void setLines(int value) { put("lines", value); }
    public void setRenderType(int value) { put("renderType", value); }
    public void setScale(float value) { put("scale", value); }
    public void setScaleValue(String value) { put("scaleValue", value); }
    public void setStyleName(String value) { put("styleName", value); }
    public void setTextPadding(int value) { put("textPadding", value); }
    public void setWidthType(String value) { put("widthMode", value); }
}
