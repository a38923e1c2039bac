/*
 * Estimates the width and height of dynamic layout elements in dp, choosing the method by the
 * element's tag name. computeElementSize does the choosing: it compares the tag against string
 * constants from decrypt_string.decrypt, and the first match returns. Depending on the tag it
 * returns a fixed or zero size, reads a size straight from the style JSON, estimates text extents
 * from font size, letter spacing and line height, or builds a sample string and measures it. Real
 * measurement runs sizeFromJson → measureSizeFromJson → measureTextPx → measureTextSize, which
 * lays out a throwaway TextView and converts pixels to dp. Many branches also depend on
 * ExpressEnv.isNewEngine().
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.ExpressEnv;
import com.bytedance.sdk.component.adexpress.config.RenderConfig;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.common.decrypt_string;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressSizeCalculator {

    /**
     * Static text shared by every call. When it is non-empty, hasFallbackText returns true, and
     * computeElementSize prefers it over its local fallback string when it measures through
     * resolveFallbackSize.
     */
    private static String defaultText;

    /**
     * Tag names that skip the main dispatch and go straight to the tail of computeElementSize,
     * which gives a square from the style size or 10x10. The set is built once when the class
     * loads and cannot be modified.
     */
    private static final Set<String> skipTypes = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList(
                    decrypt_string.decrypt(new int[]{50009, 61, 48, 42, 53, 48, 50, 60}),
                    decrypt_string.decrypt(new int[]{58639, 108, 99, 96, 124, 106}),
                    decrypt_string.decrypt(new int[]{29978, 121, 118, 117, 105, 127, 55, 124, 115, 118, 118}),
                    decrypt_string.decrypt(new int[]{8349, 234, 248, 255, 235, 244, 248, 234, 176, 254, 241, 242, 238, 248})
            )
    ));

    /**
     * Parses json, reads one named field as a string and converts it to a double. Any failure
     * returns 0: malformed JSON, a missing field (optString gives an empty string) or non-numeric
     * text. measureSizeFromJson uses the result as the font size, and several new-engine branches
     * use it directly as a dimension.
     */
    public static double parseDoubleField(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            return Double.parseDouble(
                    obj.optString(decrypt_string.decrypt(new int[]{42053, 35, 42, 43, 49, 22, 44, 63, 32}))
            );
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /**
     * Returns the estimated size for one element. Order matters: the engine/product zero check
     * comes first, then the main tag dispatch unless the value has the special prefix or the tag
     * is in skipTypes, then the tail default. rawValue must not be null, because it is
     * dereferenced before any null check.
     */
    public static LayoutMeasurer.MeasuredSize computeElementSize(String rawValue, String tagName, String styleJson, boolean hasColumn, boolean enable, int column, com.bytedance.sdk.component.adexpress.dynamic.model.DynamicElement element, double maxWidth, int productId, double ratio, String param, RenderConfig config) {
        // widthMode is compared with constants in later branches. maxCol is subtracted from the
        // rounded maxWidth in the countdown sizing.
        String widthMode = config.getMode();
        int maxCol = config.getOffset();
        boolean newEngine = ExpressEnv.isNewEngine();
        String decimalCountType = decrypt_string.decrypt(new int[]{59044, 215, 199, 203, 214, 193, 137, 199, 203, 209, 202, 208, 137, 208, 221, 212, 193, 137, 150});
        String countType = decrypt_string.decrypt(new int[]{30077, 14, 30, 18, 15, 24, 80, 30, 18, 8, 19, 9});
        String ratingType = decrypt_string.decrypt(new int[]{27923, 103, 118, 107, 103, 76, 96, 103, 114, 97});
        // On the new engine, for any productId other than 4, these four tags get zero size before
        // any measurement.
        if (newEngine
                && productId != 4
                && (TextUtils.equals(tagName, ratingType)
                || TextUtils.equals(tagName, countType)
                || TextUtils.equals(tagName, decrypt_string.decrypt(new int[]{9584, 3, 19, 31, 2, 21, 93, 19, 31, 5, 30, 4, 93, 4, 9, 0, 21, 93, 65}))
                || TextUtils.equals(tagName, decimalCountType))) {
            return new LayoutMeasurer.MeasuredSize(0, 0);
        }
        LayoutMeasurer.MeasuredSize size = new LayoutMeasurer.MeasuredSize();
        // A rawValue that begins with this constant prefix bypasses all tag-specific handling,
        // like the skipTypes tags, and falls to the tail block.
        boolean startsWith = rawValue.startsWith(decrypt_string.decrypt(new int[]{3848, 52, 123, 126, 111}));
        String sizeKey = decrypt_string.decrypt(new int[]{10751, 153, 144, 145, 139, 172, 150, 133, 154});
        if (!startsWith && !skipTypes.contains(tagName)) {
            String fallbackText = decrypt_string.decrypt(new int[]{31291});
            // On the old engine, a marker in rawValue or a non-empty defaultText routes to
            // resolveFallbackSize, with defaultText preferred over the local fallbackText.
            // Otherwise the element gets a small fixed size that the new engine adjusts.
            if (decrypt_string.decrypt(new int[]{35625, 69, 70, 78, 70}).equals(tagName)) {
                if (!ExpressEnv.isNewEngine() && (!TextUtils.isEmpty(rawValue) && rawValue.contains(decrypt_string.decrypt(new int[]{8525, 44, 41, 53, 119}))
                        || hasFallbackText())) {
                    if (hasFallbackText()) {
                        return resolveFallbackSize(size, rawValue, styleJson, defaultText);
                    }
                    return resolveFallbackSize(size, rawValue, styleJson, fallbackText);
                }
                // Width is 10 when rawValue equals the constant and 20 otherwise. Height starts at
                // 10.
                size.width = decrypt_string.decrypt(new int[]{64049, 68, 95, 88, 94, 95}).equals(rawValue) ? 10.0F : 20.0F;
                size.height = 10.0F;
                if (ExpressEnv.isNewEngine()) {
                    // Joining tag and value lets one contains check match the marker in either
                    // string. A match measures a resource string; otherwise the height comes from
                    // the style field.
                    String dim = tagName + rawValue;
                    float v = (float) parseDoubleField(styleJson);
                    if (dim.contains(decrypt_string.decrypt(new int[]{39131, 183, 180, 188, 180, 186, 191}))) {
                        return sizeFromJson(ResourceHelper.getString(ExpressEnv.getContext(), decrypt_string.decrypt(new int[]{4294, 178, 178, 153, 170, 169, 161, 169, 153, 163, 168})), styleJson);
                    }
                    size.height = v;
                }
                return size;
            }
            String firstPrefixType = decrypt_string.decrypt(new int[]{16856, 188, 189, 174, 189, 180, 183, 168, 181, 189, 182, 172, 245, 182, 185, 181, 189});
            if (firstPrefixType.equals(tagName)) {
                // Prepends a localized resource string to the value. This tag and the one below
                // are excluded from the arithmetic estimate block, so unless an earlier check
                // matches they are measured as the prefixed text.
                rawValue = ResourceHelper.getString(ExpressEnv.getContext(), decrypt_string.decrypt(new int[]{24212, 224, 224, 203, 224, 241, 236, 224, 203, 228, 230, 253, 226, 245, 247, 237, 203, 240, 241, 226, 241, 248, 251, 228, 249, 241, 250, 224})) + rawValue;
            }
            String secondPrefixType = decrypt_string.decrypt(new int[]{50417, 144, 129, 129, 220, 135, 148, 131, 130, 152, 158, 159});
            if (secondPrefixType.equals(tagName)) {
                rawValue = ResourceHelper.getString(ExpressEnv.getContext(), decrypt_string.decrypt(new int[]{19637, 193, 193, 234, 193, 208, 205, 193, 234, 197, 199, 220, 195, 212, 214, 204, 234, 212, 197, 197, 234, 195, 208, 199, 198, 220, 218, 219})) + rawValue;
            }
            String countSuffix = decrypt_string.decrypt(new int[]{10319, 102});
            String countPrefix = decrypt_string.decrypt(new int[]{36197, 77});
            // Non-numeric text parses to 0; for example "abc" is measured as the resource pattern
            // formatted with 0. On the new engine a negative count gives zero size. The formatted
            // text is wrapped in the prefix and suffix constants before it is measured.
            if (countType.equals(tagName)) {
                int v = 0;
                try {
                    v = Integer.parseInt(rawValue);
                } catch (NumberFormatException ignored) {
                }
                if (ExpressEnv.isNewEngine() && v < 0) {
                    return new LayoutMeasurer.MeasuredSize(0, 0);
                }
                return sizeFromJson(countPrefix + String.format(
                        ResourceHelper.getString(ExpressEnv.getContext(), decrypt_string.decrypt(new int[]{20837, 17, 17, 58, 6, 10, 8, 8, 0, 11, 17, 58, 11, 16, 8})),
                        Integer.valueOf(v)) + countSuffix, styleJson);
            }
            if (decimalCountType.equals(tagName)) {
                int v = 0;
                try {
                    v = Integer.parseInt(rawValue);
                } catch (NumberFormatException ignored) {
                }
                if (ExpressEnv.isNewEngine() && v < 0) {
                    return new LayoutMeasurer.MeasuredSize(0, 0);
                }
                // DecimalFormat turns v into text, and that text then serves as the String.format
                // pattern with v as an extra argument. A pattern with no format specifiers passes
                // through unchanged, because extra arguments are ignored.
                String fmt = new DecimalFormat(decrypt_string.decrypt(new int[]{32530, 49, 49, 49, 62, 49, 49, 49, 62, 49, 49, 49})).format(v);
                return sizeFromJson(countPrefix + String.format(fmt, Integer.valueOf(v)) + countSuffix, styleJson);
            }
            // On the new engine this is a square whose side comes from parseDoubleField. On the
            // old engine a resource string is measured.
            if (decrypt_string.decrypt(new int[]{25511, 193, 194, 194, 195, 197, 198, 196, 204, 138, 195, 206, 212, 203, 206, 204, 194}).equals(tagName)) {
                if (ExpressEnv.isNewEngine()) {
                    LayoutMeasurer.MeasuredSize res = new LayoutMeasurer.MeasuredSize();
                    res.height = res.width = (float) parseDoubleField(styleJson);
                    return res;
                }
                return sizeFromJson(
                        ResourceHelper.getString(ExpressEnv.getContext(), decrypt_string.decrypt(new int[]{53639, 243, 243, 216, 245, 226, 240, 230, 245, 227, 216, 225, 226, 226, 227, 229, 230, 228, 236})),
                        styleJson
                );
            }
            // The countdown tag and the tag tested next skip this whole block and are sized by the
            // render-mode logic further down.
            boolean isCountdown = decrypt_string.decrypt(new int[]{63476, 135, 159, 157, 132, 217, 131, 157, 128, 156, 217, 128, 157, 153, 145, 217, 151, 155, 129, 154, 128, 144, 155, 131, 154}).equals(tagName);
            String formatArg = decrypt_string.decrypt(new int[]{34834, 34, 34});
            if (!isCountdown && !TextUtils.equals(decrypt_string.decrypt(new int[]{25317, 150, 142, 140, 149, 200, 146, 140, 145, 141, 200, 134, 138, 144, 139, 145, 129, 138, 146, 139, 150, 200, 147, 140, 129, 128, 138, 200, 134, 138, 144, 139, 145, 129, 138, 146, 139}), tagName)) {
                String textResKey = decrypt_string.decrypt(new int[]{32849, 37, 37, 14, 35, 52, 38, 48, 35, 53, 14, 34, 50, 35, 52, 52, 63, 14, 34, 58, 56, 33, 14, 37, 41});
                String textPrefix = decrypt_string.decrypt(new int[]{21576, 52, 104});
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{34470, 213, 205, 207, 214, 139, 209, 207, 210, 206, 139, 197, 201, 211, 200, 210, 194, 201, 209, 200, 213, 139, 213, 205, 207, 214, 139, 196, 210, 200}), tagName)) {
                    // Measures the short prefix followed by the shared resource text.
                    return sizeFromJson(textPrefix + ResourceHelper.getString(ExpressEnv.getContext(), textResKey), styleJson);
                }
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{41714, 129, 153, 155, 130, 223, 133, 155, 134, 154, 223, 145, 157, 135, 156, 134, 150, 157, 133, 156, 129, 223, 129, 153, 155, 130, 223, 145, 157, 135, 156, 134, 150, 157, 133, 156}), tagName)) {
                    // Same as above, but the resource string is used as a format pattern filled
                    // with formatArg.
                    return sizeFromJson(textPrefix + String.format(
                            ResourceHelper.getString(ExpressEnv.getContext(), decrypt_string.decrypt(new int[]{52321, 21, 21, 62, 19, 4, 22, 0, 19, 5, 62, 7, 20, 13, 13, 62, 18, 10, 8, 17, 62, 2, 14, 20, 15, 21, 62, 5, 14, 22, 15})),
                            formatArg), styleJson);
                }
                String lineHeightKey = decrypt_string.decrypt(new int[]{46106, 118, 115, 116, 127, 82, 127, 115, 125, 114, 110});
                if (decrypt_string.decrypt(new int[]{40919, 164, 188, 190, 167, 250, 160, 190, 163, 191, 250, 163, 190, 186, 178, 250, 164, 188, 190, 167, 250, 181, 163, 185}).equals(tagName)) {
                    // On the new engine the measured height is scaled by lineHeight/1.2, and the
                    // width is set to the new height to make a square. For example, height 20 with
                    // lineHeight 1.5 gives 25 by 25. A JSON failure keeps the measured height.
                    LayoutMeasurer.MeasuredSize res = sizeFromJson(textPrefix + ResourceHelper.getString(ExpressEnv.getContext(), textResKey), styleJson);
                    if (ExpressEnv.isNewEngine()) {
                        try {
                            double ratioVal = new JSONObject(styleJson).optDouble(lineHeightKey);
                            res.height = (float) (res.height * ratioVal / 1.2);
                        } catch (Throwable ignored) {
                        }
                        res.width = res.height;
                    }
                    return res;
                }
                if (decrypt_string.decrypt(new int[]{59274, 249, 225, 227, 250}).equals(tagName)) {
                    // Measures the resource text without the prefix.
                    return sizeFromJson(ResourceHelper.getString(ExpressEnv.getContext(), textResKey), styleJson);
                }
                String placeholderText = decrypt_string.decrypt(new int[]{46670, 126, 96, 126});
                if (decrypt_string.decrypt(new int[]{39137, 149, 136, 140, 132, 133, 142, 150, 143}).equals(tagName)) {
                    // Any text for this tag is measured as the fixed placeholder.
                    return sizeFromJson(placeholderText, styleJson);
                }
                if (ratingType.equals(tagName)) {
                    // On the new engine a ratio outside 0..5 hides the rating with zero size.
                    // Otherwise the placeholder is measured.
                    if (ExpressEnv.isNewEngine() && (ratio < 0.0 || ratio > 5.0)) {
                        return new LayoutMeasurer.MeasuredSize(0, 0);
                    }
                    return sizeFromJson(placeholderText, styleJson);
                }
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{13885, 77, 79, 84, 75, 92, 94, 68, 16, 89, 88, 73, 92, 84, 81}), tagName)) {
                    // The next two tags are measured as fixed literal sample strings.
                    return sizeFromJson(decrypt_string.decrypt(new int[]{23239, 67672, 121402, 231, 187, 231, 81284, 117911, 231, 187, 231, 117847, 74502}), styleJson);
                }
                if (decrypt_string.decrypt(new int[]{14986, 235, 248, 248, 229, 253, 200, 255, 254, 254, 229, 228}).equals(tagName)) {
                    return sizeFromJson(decrypt_string.decrypt(new int[]{50270, 26, 49, 41, 48, 50, 49, 63, 58}), styleJson);
                }
                if (decrypt_string.decrypt(new int[]{15263, 235, 250, 231, 235}).equals(tagName) && ExpressEnv.isNewEngine()
                        && TextUtils.isEmpty(rawValue)) {
                    com.bytedance.sdk.component.adexpress.dynamic.model.ExtraInfo extraInfo = element.getRenderInfo().getExtraInfo();
                    if (extraInfo != null) {
                        if (extraInfo.getLocalizedValues() != null) {
                            rawValue = element.getRenderInfo().getExtraInfo()
                                    .getLocalizedValues()
                                    .optString(com.bytedance.sdk.component.adexpress.util.UiUtils.getLocaleKey(ExpressEnv.getContext()));
                        } else {
                            rawValue = fallbackText;
                        }
                    }
                }
                // Tags outside this exclusion list get the arithmetic estimate. Excluded tags are
                // measured as their actual text below. One tag is excluded unless the new engine
                // is active and widthMode equals the constant.
                if (!decrypt_string.decrypt(new int[]{52688, 182, 185, 188, 188, 146, 165, 164, 164, 191, 190}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{24803, 151, 134, 155, 151}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{12658, 16, 7, 6, 6, 29, 28}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{50193, 117, 126, 102, 127, 125, 126, 112, 117, 70, 120, 101, 121, 88, 114, 126, 127}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{58643, 119, 124, 100, 125, 127, 124, 114, 119, 81, 102, 103, 103, 124, 125}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{9898, 198, 203, 201, 207, 232, 223, 222, 222, 197, 196}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{47629, 110, 108, 127, 105, 79, 120, 121, 121, 98, 99}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{21990, 133, 137, 138, 137, 147, 148, 171, 143, 158, 146, 147, 148, 131, 164, 147, 146, 146, 137, 136}).equals(tagName)
                        && !decrypt_string.decrypt(new int[]{61428, 149, 134, 134, 155, 131, 182, 129, 128, 128, 155, 154}).equals(tagName)
                        && (!decrypt_string.decrypt(new int[]{52882, 225, 253, 231, 224, 241, 247}).equals(tagName)
                        || ExpressEnv.isNewEngine() && decrypt_string.decrypt(new int[]{42553, 86, 73, 92, 87, 102, 88, 93}).equals(widthMode))
                        && !TextUtils.equals(secondPrefixType, tagName)
                        && !TextUtils.equals(firstPrefixType, tagName)) {
                    try {
                        JSONObject obj = new JSONObject(styleJson);
                        int length = rawValue.length();
                        // All four metrics come from the style JSON. textWidth is
                        // length*(fontSize+letterSpacing)−letterSpacing, so 10 characters at size
                        // 14 with spacing 1 give 149.
                        float fontSize = (float) obj.optDouble(sizeKey);
                        float letterSpacing = (float) obj.optDouble(decrypt_string.decrypt(new int[]{13221, 201, 192, 209, 209, 192, 215, 246, 213, 196, 198, 204, 203, 194}));
                        float lineHeight = (float) obj.optDouble(lineHeightKey);
                        float maxLineWidth = (float) obj.optDouble(decrypt_string.decrypt(new int[]{17731, 46, 34, 59, 20, 42, 39, 55, 43}));
                        // estimated single-line width of the text
                        float textWidth = length * (fontSize + letterSpacing) - letterSpacing;
                        // Logs the estimate inputs and textWidth only; it does not affect the
                        // result.
                        LogUtils.log(decrypt_string.decrypt(new int[]{2296, 188, 129, 150, 153, 149, 145, 155, 186, 153, 139, 157, 175, 145, 156, 159, 157, 140}),
                                decrypt_string.decrypt(new int[]{37756, 27, 25, 8, 56, 19, 17, 47, 21, 6, 25, 58, 14, 19, 17, 50, 29, 8, 21, 10, 25, 92, 16, 25, 8, 8, 25, 14, 47, 12, 29, 31, 21, 18, 27, 65, 65}) + letterSpacing
                                        + decrypt_string.decrypt(new int[]{15546, 150, 214, 211, 212, 223, 242, 223, 211, 221, 210, 206, 135, 135}) + lineHeight
                                        + decrypt_string.decrypt(new int[]{19952, 220, 157, 145, 136, 167, 153, 148, 132, 152, 208, 205, 205}) + maxLineWidth
                                        + decrypt_string.decrypt(new int[]{27243, 71, 31, 4, 31, 10, 7, 56, 31, 25, 39, 14, 5, 12, 31, 3}) + textWidth);
                        // The tag tested here and a second one further down are squares whose side
                        // is the font size.
                        if (decrypt_string.decrypt(new int[]{19676, 177, 169, 168, 185, 184}).equals(tagName)) {
                            size.width = fontSize;
                            size.height = fontSize;
                            return size;
                        }
                        if (decrypt_string.decrypt(new int[]{28117, 166, 161, 180, 167}).equals(tagName)) {
                            // On the new engine this is zero unless the ratio is in 0..5 and
                            // productId is 4. Height comes from measuring a short literal, and
                            // width is five font sizes, for example 12 → 60.
                            if (ExpressEnv.isNewEngine() && (ratio < 0.0 || ratio > 5.0 || productId != 4)) {
                                return new LayoutMeasurer.MeasuredSize(0, 0);
                            }
                            LayoutMeasurer.MeasuredSize res = sizeFromJson(decrypt_string.decrypt(new int[]{6961, 66, 69, 67}), styleJson);
                            res.width = fontSize * 5.0F;
                            return res;
                        }
                        if (decrypt_string.decrypt(new int[]{8392, 161, 171, 167, 166}).equals(tagName)) {
                            size.width = fontSize;
                            size.height = fontSize;
                            return size;
                        }
                        float height;
                        float width;
                        // With columns, lines = floor(textWidth/maxLineWidth)+1, capped at column
                        // when enable is true. Height is lineHeight*fontSize*lines*1.2, and width
                        // is the full maxLineWidth. Example: textWidth 149 and maxLineWidth 60
                        // give 3 lines, capped to 2 when column is 2, so lineHeight 1.2 and
                        // fontSize 14 give 40.32. Without columns there is one line, and the width
                        // is capped at maxLineWidth.
                        if (hasColumn) {
                            int lines = (int) (textWidth / maxLineWidth) + 1;
                            height = (float) (lineHeight * fontSize * (enable && lines >= column ? column : lines) * 1.2);
                            width = maxLineWidth;
                        } else {
                            height = (float) (lineHeight * fontSize * 1.2);
                            width = textWidth > maxLineWidth ? maxLineWidth : textWidth;
                        }
                        // For this tag, or in the new-engine mode case, a real TextView
                        // measurement of the text with newlines turned into spaces replaces the
                        // estimate. Any exception keeps the arithmetic estimate.
                        if (decrypt_string.decrypt(new int[]{65150, 10, 23, 10, 18, 27}).equals(tagName)
                                || ExpressEnv.isNewEngine()
                                && decrypt_string.decrypt(new int[]{51230, 113, 110, 123, 112, 65, 127, 122}).equals(widthMode)
                                && decrypt_string.decrypt(new int[]{14861, 126, 98, 120, 127, 110, 104}).equals(tagName)) {
                            try {
                                LayoutMeasurer.MeasuredSize res = measureSizeFromJson(rawValue.replace('\n', ' '), styleJson, false);
                                if (hasColumn) {
                                    // The line count still comes from the arithmetic textWidth and
                                    // is capped the same way. It multiplies the single-line
                                    // measured height.
                                    int lines = (int) (textWidth / maxLineWidth) + 1;
                                    int shownLines = !enable || lines < column ? lines : column;
                                    res.height *= (float) shownLines;
                                }
                                return res;
                            } catch (Exception ignored) {
                            }
                        }
                        size.width = width;
                        size.height = height;
                        return size;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return size;
                    }
                }
                // Excluded tags are measured from their actual (possibly prefixed or replaced)
                // text.
                return sizeFromJson(rawValue, styleJson);
            }
            // Countdown sizing. When config is enabled and widthMode is supported, a short or long
            // sample is chosen by whether the rounded maxWidth minus the offset is below 10. For
            // example, maxWidth 12.4 rounds to 12, and minus offset 3 gives 9, so the short sample
            // is used.
            if (config.isEnabled() && com.bytedance.sdk.component.adexpress.util.RenderModeUtils.isSupported(widthMode)) {
                String countdownResKey = decrypt_string.decrypt(new int[]{62688, 148, 148, 191, 146, 133, 151, 129, 146, 132, 191, 134, 149, 140, 140, 191, 147, 139, 137, 144});
                if ((int) (maxWidth + 0.5) - maxCol < 10) {
                    if (ExpressEnv.isNewEngine()) {
                        return sizeFromJson(decrypt_string.decrypt(new int[]{4784, 128, 195}), styleJson);
                    }
                    return sizeFromJson(String.format(ResourceHelper.getString(ExpressEnv.getContext(), countdownResKey), decrypt_string.decrypt(new int[]{45555, 195})), styleJson);
                }
                if (ExpressEnv.isNewEngine()) {
                    return sizeFromJson(decrypt_string.decrypt(new int[]{56634, 10, 10, 73}), styleJson);
                }
                return sizeFromJson(String.format(ResourceHelper.getString(ExpressEnv.getContext(), countdownResKey), formatArg), styleJson);
            }
            // When render mode does not apply, the choice between the two samples depends only on
            // maxWidth being below 10.
            if (maxWidth < 10.0) {
                return sizeFromJson(decrypt_string.decrypt(new int[]{48899, 51, 80}), styleJson);
            }
            return sizeFromJson(decrypt_string.decrypt(new int[]{29792, 80, 80, 51}), styleJson);
        }
        String lineType = decrypt_string.decrypt(new int[]{9348, 231, 232, 235, 247, 225});
        try {
            // Tail for skipped tags and prefixed values. The line tag, or this second tag on the
            // new engine, becomes a square from the style size. Anything else, including a JSON
            // failure, ends up 10x10.
            if (lineType.equals(tagName)
                    || ExpressEnv.isNewEngine()
                    && decrypt_string.decrypt(new int[]{32513, 98, 109, 110, 114, 100, 44, 103, 104, 109, 109}).equals(tagName)) {
                size.height = size.width = (float) new JSONObject(styleJson).optDouble(sizeKey);
                return size;
            }
        } catch (Exception ignored) {
        }
        size.width = 10.0F;
        size.height = 10.0F;
        return size;
    }

    /**
     * Lays out a new TextView on the ExpressEnv context, with textSize given in the TextView's
     * default sp unit and font padding off. isTitle forces a single line. Two pixels are added to
     * each measured dimension. Any exception returns {0, 0}.
     */
    public static int[] measureTextSize(String text, float textSize, boolean isTitle) {
        int[] res = new int[2];
        try {
            TextView mTextView = new TextView(ExpressEnv.getContext());
            mTextView.setTextSize(textSize);
            mTextView.setText(text);
            mTextView.setIncludeFontPadding(false);
            if (isTitle) mTextView.setSingleLine();
            mTextView.measure(-2, -2);
            res[0] = mTextView.getMeasuredWidth() + 2;
            res[1] = mTextView.getMeasuredHeight() + 2;
        } catch (Exception ignored) {
        }
        return res;
    }

    /**
     * True when defaultText is non-null and non-empty.
     */
    public static boolean hasFallbackText() {
        return !TextUtils.isEmpty(defaultText);
    }

    /**
     * Splits on a constant regular expression and returns the second segment; for example,
     * "a<sep>b<sep>c" gives "b". Empty input, or input with no separator, returns the constant
     * default. split never returns null, so only the length check matters.
     */
    public static String extractValueAfterSeparator(String rawText) {
        if (TextUtils.isEmpty(rawText)) {
            return decrypt_string.decrypt(new int[]{26728});
        }
        String[] parts = rawText.split(decrypt_string.decrypt(new int[]{9710, 143, 138, 150, 212}));
        return (parts != null && parts.length >= 2) ? parts[1] : decrypt_string.decrypt(new int[]{26728});
    }

    /**
     * Returns zero size when rawValue contains the marker. Otherwise it measures the fallback, or,
     * when the fallback is empty, the text extracted from rawValue. An empty result also gives
     * zero size.
     */
    private static LayoutMeasurer.MeasuredSize resolveFallbackSize(LayoutMeasurer.MeasuredSize size,
                                                                    String rawValue, String styleJson, String fallback) {
        if (rawValue.contains(decrypt_string.decrypt(new int[]{22161, 228, 255, 248, 254, 255}))) {
            size.width = 0;
            size.height = 0;
            return size;
        }
        String resolved = TextUtils.isEmpty(fallback)
                ? extractValueAfterSeparator(rawValue)
                : fallback;
        if (TextUtils.isEmpty(resolved)) {
            size.width = 0;
            size.height = 0;
            return size;
        }
        return sizeFromJson(resolved, styleJson);
    }

    /**
     * Measures without forcing a single line.
     */
    public static LayoutMeasurer.MeasuredSize sizeFromJson(String rawValue, String styleJson) {
        return measureSizeFromJson(rawValue, styleJson, false);
    }

    /**
     * The font size comes from the style field read by parseDoubleField, and the result is in dp.
     * Height is forced to 0 when another style field equals 0; when that field is absent it counts
     * as 1. Invalid JSON fails before measuring, so size keeps its constructed values.
     */
    public static LayoutMeasurer.MeasuredSize measureSizeFromJson(String rawValue, String styleJson, boolean isTitle) {
        LayoutMeasurer.MeasuredSize size = new LayoutMeasurer.MeasuredSize();
        try {
            JSONObject obj = new JSONObject(styleJson);
            int[] px = measureTextPx(rawValue, (float) parseDoubleField(styleJson), isTitle);
            size.width = px[0];
            size.height = px[1];
            if (obj.optDouble(decrypt_string.decrypt(new int[]{15953, 61, 56, 63, 52, 25, 52, 56, 54, 57, 37}), 1) == 0) {
                size.height = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Converts both pixel dimensions from measureTextSize to dp with UiUtils.pxToDp on the
     * ExpressEnv context.
     */
    public static int[] measureTextPx(String text, float textSize, boolean isTitle) {
        int[] raw = measureTextSize(text, textSize, isTitle);
        return new int[]{
                com.bytedance.sdk.component.adexpress.util.UiUtils.pxToDp(ExpressEnv.getContext(), raw[0]),
                com.bytedance.sdk.component.adexpress.util.UiUtils.pxToDp(ExpressEnv.getContext(), raw[1])
        };
    }

    /**
     * Returns the shared fallback text, which may be null or empty.
     */
    public static String getDefaultText() {
        return defaultText;
    }
}
