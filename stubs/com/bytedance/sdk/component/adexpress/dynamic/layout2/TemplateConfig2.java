// Stand-in for the Pangle ad SDK class TemplateConfig2 (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class TemplateConfig2 {
    public TemplateConfig2() {
    }
    public void applyExtraJson() {}
    public void applyRawJson() {}
    public static com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2 fromJson(org.json.JSONObject p0) { return null; }
    public String getAlignment() { return null; }
    public int getAnimationTypeValue() { return 0; }
    public String getBannerUrl() { return null; }
    public int getBorderValue() { return 0; }
    public float getBottomInset() { return 0f; }
    public float getBottomSpacing() { return 0f; }
    public int getBottomValue() { return 0; }
    public String getChildAlignment() { return null; }
    public int getColorMode() { return 0; }
    public int getColorModeCode() { return 0; }
    public String getColorString() { return null; }
    public String getContent() { return vContent; }
    public String getDesc() { return null; }
    public int getDurationValue() { return 0; }
    public int getEndPositionValue() { return 0; }
    public String getEventName() { return null; }
    public org.json.JSONObject getExtraJson() { return null; }
    public Object getExtraObject() { return null; }
    public String getFilePath() { return null; }
    public String getFillColorValue() { return null; }
    public float getFloatScale() { return 0f; }
    public String getFontName() { return null; }
    public int getFontSize() { return 0; }
    public String getGroupId() { return null; }
    public float getHeight() { return 0f; }
    public int getHeightValue() { return 0; }
    public String getIconAlign() { return null; }
    public String getIconUrlValue() { return null; }
    public java.util.List<String> getImageUrls() { return null; }
    public int getIndexValue() { return 0; }
    public int getLayoutType() { return 0; }
    public float getLeftInset() { return 0f; }
    public int getLineCountValue() { return 0; }
    public String getLinkUrl() { return null; }
    public float getMarginBottom() { return 0f; }
    public float getMarginTop() { return 0f; }
    public int getMaxLines() { return 0; }
    public String getMediaUrlValue() { return null; }
    public int getMinWidthValue() { return 0; }
    public int getOffset() { return 0; }
    public Object getOffsetValue() { return null; }
    public double getOpacityValue() { return 0d; }
    public boolean getOrder() { return false; }
    public String getPackageNameValue() { return null; }
    public int getPositionType() { return 0; }
    public int getPriority() { return 0; }
    public int getRadiusValue() { return 0; }
    public float getRatio() { return 0f; }
    public double getRatioValue() { return 0d; }
    public float getRightInset() { return 0f; }
    public float getScale() { return vScale; }
    public double getScaleValue() { return 0d; }
    public int getShadowRadius() { return 0; }
    public int getShapeValue() { return 0; }
    public String getSourceValue() { return null; }
    public int getSpacingValue() { return 0; }
    public String getTextAlign() { return null; }
    public String getTextGravityValue() { return null; }
    public String getTextPadding() { return null; }
    public float getTextScale() { return 0f; }
    public float getTextSize() { return 0f; }
    public Object getTextSizeValue() { return null; }
    public String getTimestampRaw() { return null; }
    public long getTimestampValue() { return 0L; }
    public String getTitle() { return null; }
    public String getTitleText() { return null; }
    public float getTopInset() { return 0f; }
    public int getTopInsetValue() { return 0; }
    public org.json.JSONObject getVideoJson() { return null; }
    public double getWeightValue() { return 0d; }
    public float getWidth() { return 0f; }
    public float getWidthRatio() { return 0f; }
    public boolean hasFillHeight() { return false; }
    public boolean hasFillWidth() { return false; }
    public boolean hasFixedHeight() { return false; }
    public boolean hasFixedWidth() { return false; }
    public boolean isAutoPlay() { return false; }
    public boolean isEllipsized() { return false; }
    public boolean isEnabled() { return false; }
    public boolean isFlagged() { return false; }
    public boolean isInteractive() { return false; }
    public boolean isLoop() { return false; }
    public boolean isRounded() { return false; }
    public boolean isScrollableValue() { return false; }
    public boolean isSelectable() { return false; }
    public boolean isShowPoster() { return false; }
    public boolean isVideoEnabled() { return false; }
    public boolean isVisible() { return false; }
    public void setAttr(String p0) { this.vAttr = p0; }
    public void setContent(String p0) { this.vContent = p0; }
    public void setExpanded(boolean p0) { this.vExpanded = p0; }
    public void setLines(int p0) { this.vLines = p0; }
    public void setRenderType(int p0) { this.vRenderType = p0; }
    public void setScale(float p0) { this.vScale = p0; }
    public void setScaleValue(String p0) { this.vScaleValue = p0; }
    public void setStyleName(String p0) { this.vStyleName = p0; }
    public void setTextPadding(int p0) { this.vTextPadding = p0; }
    public void setWidthType(String p0) { this.vWidthType = p0; }
    private String vAttr;
    private String vContent;
    private boolean vExpanded;
    private int vLines;
    private int vRenderType;
    private float vScale;
    private String vScaleValue;
    private String vStyleName;
    private int vTextPadding;
    private String vWidthType;
    public Object getCount() { return null; }
}
