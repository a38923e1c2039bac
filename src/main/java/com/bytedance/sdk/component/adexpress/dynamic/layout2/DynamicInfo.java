/*
 * Wraps one NodeConfig and answers rendering questions about it, reading most values from a single
 * TemplateConfig2 held in `node`. The constructor chooses `node`: the render config when
 * AdContextHolder mode is 1, otherwise the size config, and always the size config in debug.
 * hasChildNode can later re-point `node`, and every getter that reads it follows that choice. A
 * few getters instead check the `type` code copied from the attributes and return `text` only for
 * certain codes. getClickAction turns the attribute type string and the node's title into an
 * integer action code through an ordered chain of comparisons. parseColor converts color strings
 * to ARGB ints and also serves several other getters.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.layout.ExpressSizeCalculator;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONObject;

public class DynamicInfo {
    /**
     * Source node. Kept so getClickAction, isLinkType and hasChildNode can read its type string
     * and reach both of its configs.
     */
    private NodeConfig attributes;
    /**
     * Config read by most getters. It is set in the constructor and replaced by hasChildNode;
     * setScale writes into whichever config it currently holds.
     */
    private TemplateConfig2 node;
    public int type;
    public String text;
    public String secondText;
    /**
     * Localized default texts, looked up by locale code in getDefaultText.
     */
    public JSONObject extraJson;
    private String rawType;

    /**
     * Copies the scalar attributes first. extraJson always comes from the size config, whatever
     * the mode, so the size config must be non-null here or the constructor throws
     * NullPointerException.
     */
    public DynamicInfo(NodeConfig attributes) {
        this.attributes = attributes;
        type = attributes.getTypeCode();
        text = attributes.getName();
        secondText = attributes.getLabel();
        extraJson = attributes.getSizeConfig().getExtraJson();
        rawType = attributes.getValue();
        if (AdContextHolder.getMode() == 1) {
            node = attributes.getRenderConfig();
        } else {
            node = attributes.getSizeConfig();
        }
        // Runs after the mode check, so in debug the size config wins even when mode is 1.
        if (AdContextHolder.isDebug()) {
            node = attributes.getSizeConfig();
        }
    }

    /**
     * Tests the attribute type against three fixed strings. In debug, containing any of them is
     * enough; otherwise the type must equal one exactly.
     */
    private boolean isLinkType() {
        boolean isDebug = AdContextHolder.isDebug();
        String type1 = decrypt_string.decrypt(new int[]{61843,
                255,
                252,
                244,
                252,
                242,
                247});
        String type2 = decrypt_string.decrypt(new int[]{63178,
                166,
                165,
                173,
                165,
                191,
                164,
                163,
                165,
                164});
        String type3 = decrypt_string.decrypt(new int[]{32872,
                4,
                7,
                15,
                7,
                69,
                29,
                6,
                1,
                7,
                6});
        // The debug path calls contains on the type, so the type must be non-null there; the
        // exact-match path calls equals on the constants and returns false for a null type.
        if (isDebug && (attributes.getType().contains(type3) || attributes.getType().contains(type2)
                || attributes.getType().contains(type1))) {
            return true;
        }

        return type3.equals(attributes.getType())
                || type2.equals(attributes.getType())
                || type1.equals(attributes.getType());
    }

    /**
     * Always false in debug. Otherwise `&&` binds tighter than `||`, so the result is true when
     * the text is non-empty and contains the marker, or when ExpressSizeCalculator reports
     * fallback text, even if the text is empty.
     */
    private boolean isFloatingHint() {
        if (AdContextHolder.isDebug()) {
            return false;
        } else {
            return !TextUtils.isEmpty(text) && text.contains(decrypt_string.decrypt(new int[]{51769,
                    88,
                    93,
                    65,
                    3})) || ExpressSizeCalculator.hasFallbackText();
        }
    }

    public int getMaxLines() {
        return node.getMaxLines();
    }

    public String getFontFamily() {
        return node.getTitle();
    }

    public int getFontSize() {
        return node.getFontSize();
    }

    public float getAlpha() {
        return node.getFloatScale();
    }

    public String getColorString() {
        return node.getColorString();
    }

    public float getPadding() {
        return node.getTextScale();
    }

    public String getHintText() {
        return node.getIconAlign();
    }

    /**
     * Only type codes 1 and 29 expose `text`; every other code gets a fixed constant.
     */
    public String getDisplayText() {
        return type == 1 || type == 29 ? text : decrypt_string.decrypt(new int[]{45698});
    }

    /**
     * Maps getAlignmentCode onto Android gravity: 4 gives CENTER, 3 gives END, and both 2 and 17
     * fall through to START.
     */
    public int getGravity() {
        int align = getAlignmentCode();
        if (align == 4) {
            return Gravity.CENTER;
        } else if (align == 3) {
            return Gravity.END;
        } else {
            return Gravity.START;
        }
    }

    public String getEventName() {
        return node.getEventName();
    }

    /**
     * Reads the same flag as isChecked.
     */
    public boolean isClickable() {
        return node.isEnabled();
    }

    public String getLinkUrl() {
        return node.getLinkUrl();
    }

    public int getShadowRadius() {
        return node.getShadowRadius();
    }


    public boolean isVisible() {
        return node.isVisible();
    }

    /**
     * Returns an action code. The first matching branch wins, so the order of the checks decides
     * the result.
     */
    public int getClickAction() {
        // Comes from the same node title that getFontFamily returns.
        String aligment = node.getTitle();

        String key =  attributes.getType();
        String value =  decrypt_string.decrypt(new int[]{
                55231,
                204,
                212,
                214,
                207,
                146,
                200,
                214,
                203,
                215,
                146,
                203,
                214,
                210,
                218,
                146,
                204,
                212,
                214,
                207,
                146,
                221,
                203,
                209});
        // Three attribute types skip the whole chain and return 6.
        if (!value.equals(key) && !decrypt_string.decrypt(new int[]{735,
                172,
                180,
                182,
                175}).equals(attributes.getType()) && !TextUtils.equals(decrypt_string.decrypt(new int[]{57021,
                206,
                214,
                212,
                205,
                144,
                202,
                212,
                201,
                213,
                144,
                222,
                210,
                200,
                211,
                201,
                217,
                210,
                202,
                211,
                206,
                144,
                206,
                214,
                212,
                205,
                144,
                223,
                201,
                211}), attributes.getType())) {

            if (decrypt_string.decrypt(new int[]{35245,
                    222,
                    198,
                    196,
                    221,
                    128,
                    218,
                    196,
                    217,
                    197,
                    128,
                    217,
                    196,
                    192,
                    200,
                    128,
                    206,
                    194,
                    216,
                    195,
                    217,
                    201,
                    194,
                    218,
                    195}).equals(attributes.getType()) || decrypt_string.decrypt(new int[]{24236,
                    223,
                    199,
                    197,
                    220,
                    129,
                    219,
                    197,
                    216,
                    196,
                    129,
                    216,
                    197,
                    193,
                    201}).equals(attributes.getType())) {
                // Two further attribute types always give 0, before any title check.
                return 0;
            } else if (type == 10 && TextUtils.equals(node.getColorString(), decrypt_string.decrypt(new int[]{27956,
                    87,
                    88,
                    93,
                    87,
                    95}))) {
                return 5;
            } else if (isLinkType() && isFloatingHint()) {
                return 0;
            } else if (isLinkType()) {
                return 7;
            } else if (decrypt_string.decrypt(new int[]{17706,
                    76,
                    79,
                    79,
                    78,
                    72,
                    75,
                    73,
                    65,
                    7,
                    78,
                    67,
                    89,
                    70,
                    67,
                    65,
                    79}).equals(attributes.getType())) {
                return 3;
            } else if (TextUtils.isEmpty(aligment) || aligment.equals(decrypt_string.decrypt(new int[]{57869,
                    99,
                    98,
                    99,
                    104}))) {
                return 0;
            } else if (aligment.equals(decrypt_string.decrypt(new int[]{19960,
                    142,
                    145,
                    156,
                    157,
                    151})) || attributes.getTypeCode() == 7 && TextUtils.equals(aligment, decrypt_string.decrypt(new int[]{44195,
                    205,
                    204,
                    209,
                    206,
                    194,
                    207}))) {
                // 11 is possible only in debug, and only when the size config exists and is
                // flagged; otherwise the result is 4.
                if (AdContextHolder.isDebug() && attributes.getSizeConfig() != null
                        && attributes.getSizeConfig().isFlagged()) {
                    return 11;
                } else {
                    return 4;
                }
            } else if (aligment.equals(decrypt_string.decrypt(new int[]{44195,
                    205,
                    204,
                    209,
                    206,
                    194,
                    207}))) {
                return 1;
            } else if (aligment.equals(decrypt_string.decrypt(new int[]{31630,
                    237,
                    252,
                    235,
                    239,
                    250,
                    231,
                    248,
                    235}))) {
                return 2;
            } else if (decrypt_string.decrypt(new int[]{31948,
                    191,
                    160,
                    165,
                    168,
                    169}).equals(node.getColorString())) {
                return 2;
            } else {
                return 0;
            }
        } else {
            return 6;
        }
    }

    /**
     * Truncates the node's ratio toward zero, so 2.9 becomes 2.
     */
    public int getWidthInt() {
        return (int) node.getRatio();
    }

    public String getTitle() {
        return node.getTitleText();
    }

    public int getPriority() {
        return node.getPriority();
    }

    public int getMinWidth() {
        return node.getMinWidthValue();
    }

    public int getHeight() {
        return node.getHeightValue();
    }

    /**
     * Bold comes from the node's poster flag.
     */
    public boolean isBold() {
        return node.isShowPoster();
    }

    public String getIconUrl() {
        return node.getIconUrlValue();
    }

    public float getLetterSpacing() {
        return node.getWidthRatio();
    }

    /**
     * Truncates the node's text-size value toward zero.
     */
    public int getRotation() {
        return (int) node.getTextSize();
    }

    public String getImageScale() {
        return node.getMediaUrlValue();
    }

    public int getDirection() {
        return node.getLayoutType();
    }

    /**
     * Reads the same flag as isClickable.
     */
    public boolean isChecked() {
        return node.isEnabled();
    }

    public int getOrder() {
        return node.getOffset();
    }

    public String getNameId() {
        return node.getFilePath();
    }

    public String getLabel() {
        return node.getBannerUrl();
    }

    /**
     * Maps the node's text-align string to 17, 4 or 3 by comparing it with three constants. Any
     * other value, including null, gives 2. The constants sit on the left of equals, so a null
     * align is safe.
     */
    public int getAlignmentCode() {
        String align = node.getTextAlign();
        if (decrypt_string.decrypt(new int[]{49617,
                189,
                180,
                183,
                165}).equals(align)) {
            return 17;
        } else {
            return decrypt_string.decrypt(new int[]{37522,
                    241,
                    247,
                    252,
                    230,
                    247,
                    224}).equals(align)
                    ? 4
                    : decrypt_string.decrypt(new int[]{12309,
                    103,
                    124,
                    114,
                    125,
                    97}).equals(align)
                    ? 3
                    : 2;
        }
    }

    /**
     * Only type code 0 has a default text. When `text` is empty it looks up extraJson under the
     * device locale code. optString returns an empty string when that key is absent, and extraJson
     * must be non-null on this path.
     */
    public String getDefaultText() {
        if (type == 0) {
            return !TextUtils.isEmpty(text)
                    ? text
                    : extraJson.optString(DisplayUtils.getLocaleCode(AdContextHolder.getContext()));
        } else {
            return decrypt_string.decrypt(new int[]{7899});
        }
    }

    /**
     * The raw timestamp string goes through parseColor, so the result is a color int; an empty
     * value gives Color.BLACK.
     */
    public int getTimestampInt() {
        return parseColor(node.getTimestampRaw());
    }

    public double getWeight() {
        return node.getWeightValue();
    }

    public long getTimestamp() {
        return node.getTimestampValue();
    }

    public int getRadius() {
        return node.getRadiusValue();
    }

    public boolean isScrollable() {
        return node.isScrollableValue();
    }

    public String getPackageName() {
        return node.getPackageNameValue();
    }

    public int getIndex() {
        return node.getIndexValue();
    }

    /**
     * Only type code 11 parses `text` as a number. Outside debug the value is truncated, so "4.7"
     * gives 4.0; debug keeps 4.7. Text that cannot be parsed, and any other type code, give -1.
     */
    public double getNumericValue() {
        if (type == 11) {
            try {
                double value = Double.parseDouble(text);
                return !AdContextHolder.isDebug() ? (int) value : value;
            } catch (NumberFormatException ignored) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public String getSource() {
        return node.getSourceValue();
    }

    public String getMediaUrl() {
        // Only type codes 2 and 13 expose `text` as the media URL; every other code gets a fixed
        // constant.
        return type == 2 || type == 13 ? text : decrypt_string.decrypt(new int[]{2699});
    }

    public int getSpacing() {
        return node.getSpacingValue();
    }

    public boolean isEllipsized() {
        return node.isEllipsized();
    }

    public boolean isLoop() {
        return node.isLoop();
    }

    public double getOpacity() {
        return node.getOpacityValue();
    }

    public String getSecondaryText() {
        // Only type code 29 exposes secondText.
        return type == 29 ? secondText : decrypt_string.decrypt(new int[]{40295});
    }

    public int getTextGravity() {
        // The node's value is converted with parseColor, so empty input gives Color.BLACK.
        return parseColor(node.getTextGravityValue());
    }

    public boolean isRounded() {
        return node.isRounded();
    }

    public int getStrokeWidth() {
        return node.getColorMode();
    }

    public int getShape() {
        return node.getShapeValue();
    }

    public int getBorder() {
        return node.getBorderValue();
    }

    public int getTopInset() {
        return node.getTopInsetValue();
    }

    public int getEndPosition() {
        return node.getEndPositionValue();
    }

    public int getBottom() {
        return node.getBottomValue();
    }

    public int getDuration() {
        return node.getDurationValue();
    }

    /**
     * Unrelated to the `type` field: it truncates the node's text-size value to int.
     */
    public int getType() {
        return (int) node.getTextSizeValue();
    }

    public double getScale() {
        return node.getScaleValue();
    }

    public String getFontName() {
        return node.getFontName();
    }

    public boolean isInteractive() {
        return node.isInteractive();
    }

    public double getRatio() {
        return node.getRatioValue();
    }

    public boolean isSelectable() {
        return node.isSelectable();
    }

    public int getColorMode() {
        return node.getColorModeCode();
    }

    public int getFillColor() {
        // Same parseColor conversion, so unparseable component text gives Color.TRANSPARENT.
        return parseColor(node.getFillColorValue());
    }

    public List<String> getImageUrls() {
        return node.getImageUrls();
    }

    public int getLineCount() {
        return node.getLineCountValue();
    }

    public String getRawType() {
        return this.rawType;
    }

    public int getAnimationType() {
        return node.getAnimationTypeValue();
    }

    public int getSecondaryIndex() {
        return node.getOffsetValue();
    }

    /**
     * Takes the text between the first opening delimiter and the first closing delimiter, splits
     * it, and parses exactly four floats; any other count gives four zeros. A missing closing
     * delimiter makes end -1, so substring throws. A non-numeric piece throws
     * NumberFormatException, which is not caught here.
     */
    public static float[] parseFloatArray(String attribute) {
        int start = attribute.indexOf(decrypt_string.decrypt(new int[]{7437,
                37})) + 1;
        int end = attribute.indexOf(decrypt_string.decrypt(new int[]{36556,
                229}));
        String substring = attribute.substring(start, end);
        String[] items = substring.split(decrypt_string.decrypt(new int[]{35087,
                35}));
        return items != null && items.length == 4
                ? new float[]{Float.parseFloat(items[0]),
                Float.parseFloat(items[1]),
                Float.parseFloat(items[2]),
                Float.parseFloat(items[3])}
                : new float[]{0.0F,
                0.0F,
                0.0F,
                0.0F};
    }

    /**
     * Writes through to whichever config `node` currently holds.
     */
    public void setScale(float scale) {
        node.setScale(scale);
    }

    /**
     * Null or empty input gives black, and one named constant gives transparent. A '#' string of
     * length 7 or 9 (#RRGGBB or #AARRGGBB) goes to Color.parseColor. Strings without the
     * functional prefix give black. Otherwise four components are read as red, green, blue and a
     * 0–1 alpha.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        } else if (color.equals(decrypt_string.decrypt(new int[]{46484,
                224,
                230,
                245,
                250,
                231,
                228,
                245,
                230,
                241,
                250,
                224}))) {
            return Color.TRANSPARENT;
        } else if (color.charAt(0) == '#' && color.length() == 7) {
            return Color.parseColor(color);
        } else if (color.charAt(0) == '#' && color.length() == 9) {
            return Color.parseColor(color);
        } else if (!color.startsWith(decrypt_string.decrypt(new int[]{27188,
                70,
                83,
                86,
                85}))) {
            return Color.BLACK;
        } else {
            int start = color.indexOf(decrypt_string.decrypt(new int[]{11175,
                    143})) + 1;
            int end = color.indexOf(decrypt_string.decrypt(new int[]{32681,
                    128}));
            String content = color.substring(start, end);
            String[] components = content.split(decrypt_string.decrypt(new int[]{44488,
                    228}));

            try {
                if (components != null && components.length == 4) {
                    float red = Float.parseFloat(components[0]);
                    float green = Float.parseFloat(components[1]);
                    float blue = Float.parseFloat(components[2]);
                    float alpha = Float.parseFloat(components[3]);
                    // Scales alpha to 0–255 with rounding. For example, components 255, 0, 0 and
                    // 0.5 give a = (int)(127.5 + 0.5) = 128, so the result is 0x80FF0000.
                    int a = (int) (alpha * 255.0F + 0.5F);
                    return a << 24 | (int) red << 16 | (int) green << 8 | (int) blue;
                } else {
                    return Color.BLACK;
                }
            } catch (NumberFormatException ignored) {
                // A non-numeric component gives transparent, while a wrong component count gives
                // black.
                return Color.TRANSPARENT;
            }
        }
    }

    /**
     * Re-points `node` to the render config for mode 1, else the size config, and ignores the
     * debug flag the constructor honours. It returns whether that config exists, and later getters
     * read the new choice. When attributes is null it returns false and leaves `node` unchanged.
     */
    public boolean hasChildNode(int mode) {
        if (attributes == null) {
            return false;
        } else {
            if (mode == 1) {
                this.node = attributes.getRenderConfig();
            } else {
                this.node = attributes.getSizeConfig();
            }
            return node != null;
        }
    }
}
