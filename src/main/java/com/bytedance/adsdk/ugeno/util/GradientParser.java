/*
 * Parses a gradient description string into the colors, stop offsets and direction a
 * GradientDrawable needs, and parses single color strings into ARGB ints. parseGradientInfo cuts
 * out the body between two markers and reads a leading angle through parseOrientation. It then
 * walks the rest of the text stop by stop, passing each color token to parseColor and each
 * percentage to ValueParser. The stop count is taken up front from the number of '%' characters,
 * and it sizes both result arrays.
 */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.common.decrypt_string;

public class GradientParser {

    /**
     * Returns null for empty input or an empty body. If the opening marker is absent, indexOf
     * gives -1 and the body starts at index 0.
     */
    public static GradientInfo parseGradientInfo(String gradient) {
        if (TextUtils.isEmpty(gradient)) {
            return null;
        }
        String endMarker = decrypt_string.decrypt(new int[]{29367, 158});
        String gradientBody = gradient.substring(gradient.indexOf(decrypt_string.decrypt(new int[]{42519, 63})) + 1, gradient.lastIndexOf(endMarker));
        if (TextUtils.isEmpty(gradientBody)) {
            return null;
        }
        // One stop per '%' sign. For example, a body with three percentages gives arrays of length
        // 3, and any slot the loop never reaches stays 0.
        int stop_count = countChar(gradientBody, '%');
        int angleEnd = gradientBody.indexOf(decrypt_string.decrypt(new int[]{9023, 19}));
        // Everything before the first separator is the angle text.
        String angle = gradientBody.substring(0, angleEnd);
        GradientInfo info = new GradientInfo();
        info.orientation = parseOrientation(angle);
        String div = gradientBody.substring(angleEnd + 1);
        int[] gradient_colors = new int[stop_count];
        float[] gradient_position = new float[stop_count];
        for (int i = 0; i < stop_count; i++) {
            String stopSeparator = decrypt_string.decrypt(new int[]{48616, 205});
            int currIndex = div.indexOf(stopSeparator);
            // The stop text runs up to and including the next separator.
            String current_div = div.substring(0, currIndex + 1).trim();
            int index2;
            // A color containing this token ends at the closing marker; any other color ends at a
            // different single character. The increment below makes either end inclusive, so the
            // delimiter stays in the color string.
            if (current_div.contains(decrypt_string.decrypt(new int[]{45758, 204, 217, 220, 223}))) {
                index2 = current_div.indexOf(endMarker);
            } else {
                index2 = current_div.indexOf(decrypt_string.decrypt(new int[]{21068, 108}));
            }
            index2++;
            gradient_colors[i] = parseColor(current_div.substring(0, index2).trim());
            String gradient_position_value = current_div.substring(index2, current_div.indexOf(stopSeparator)).trim();
            // Percentages become fractions: "50" gives 0.5, and an unparsable value gives 0.
            gradient_position[i] = ValueParser.parseFloat(gradient_position_value, 0.0f) / 100.0f;
            // Moves two characters on from the separator's start. When that reaches the end of the
            // text, the loop stops early.
            currIndex += 2;
            if (div.length() <= currIndex) {
                break;
            }
            div = div.substring(currIndex);
        }
        info.colors = gradient_colors;
        info.offsets = gradient_position;
        return info;
    }

    /**
     * Plain result holder in which colors and offsets hold one entry per stop.
     */
    public static class GradientInfo {
        public int[] colors;
        public float[] offsets;
        public GradientDrawable.Orientation orientation;
    }

    /**
     * A direction containing the three-character suffix has its last three characters stripped
     * before parsing. Angles 90, 180, 270, 135 and 45 map to fixed orientations, and any other
     * integer maps to BOTTOM_TOP. Unparsable or null input gives LEFT_RIGHT; for example, "abc"
     * throws NumberFormatException and yields LEFT_RIGHT.
     */
    public static GradientDrawable.Orientation parseOrientation(String direction) {
        try {
            int angle;
            if (direction.contains(decrypt_string.decrypt(new int[]{63062, 50, 51, 49}))) {
                angle = Integer.parseInt(direction.substring(0, direction.length() - 3).trim());
            } else {
                angle = Integer.parseInt(direction);
            }
            if (angle == 90) {
                return GradientDrawable.Orientation.LEFT_RIGHT;
            }
            if (angle == 180) {
                return GradientDrawable.Orientation.TOP_BOTTOM;
            }
            if (angle == 270) {
                return GradientDrawable.Orientation.RIGHT_LEFT;
            }
            if (angle == 135) {
                return GradientDrawable.Orientation.TL_BR;
            }
            if (angle == 45) {
                return GradientDrawable.Orientation.BL_TR;
            }
            return GradientDrawable.Orientation.BOTTOM_TOP;
        } catch (Exception e) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    /**
     * Falls back to -16777216, which is 0xFF000000, opaque black.
     */
    public static int parseColor(String colorString) {
        return parseColorOrDefault(colorString, -16777216);
    }

    /**
     * True only for a non-empty string that starts with the fixed prefix.
     */
    public static boolean isPrefixed(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return false;
        }
        if ((colorString.startsWith(decrypt_string.decrypt(new int[]{19835, 23, 18, 21, 30, 26, 9, 86, 28, 9, 26, 31, 18, 30, 21, 15})))) {
            return true;
        }
        return false;
    }

    /**
     * Checks, in order: empty input (gives the default), one literal string that maps to 0 (fully
     * transparent), "#rgb" shorthand, and "#rrggbb" or "#aarrggbb" via Color.parseColor. It then
     * tries a prefixed four-component form. A string lacking that prefix gives opaque black rather
     * than the default.
     */
    public static int parseColorOrDefault(String colorString, int defaultColor) {
        if (TextUtils.isEmpty(colorString)) {
            return defaultColor;
        }
        if (colorString.equals(decrypt_string.decrypt(new int[]{35813, 145, 151, 132, 139, 150, 149, 132, 151, 128, 139, 145}))) {
            return 0;
        }
        if (colorString.charAt(0) == '#' && colorString.length() == 4) {
            // Each shorthand digit is doubled after a fixed prefix, so the digits a, b, c become
            // aabbcc.
            StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{25498, 185}));
            char[] colorChars = colorString.toCharArray();
            for (int i = 1; i < colorChars.length; i++) {
                sb.append(colorChars[i]);
                sb.append(colorChars[i]);
            }
            return Color.parseColor(sb.toString());
        }
        if (colorString.charAt(0) == '#' && colorString.length() == 7) {
            return Color.parseColor(colorString);
        }
        if (colorString.charAt(0) == '#' && colorString.length() == 9) {
            return Color.parseColor(colorString);
        }
        if (!colorString.startsWith(decrypt_string.decrypt(new int[]{47619, 113, 100, 97, 98}))) {
            return -16777216;
        }
        String channelString = colorString.substring(colorString.indexOf(decrypt_string.decrypt(new int[]{27015, 175})) + 1, colorString.indexOf(decrypt_string.decrypt(new int[]{43662, 167})));
        // Exactly four components are required; otherwise the default is returned.
        String[] params = channelString.split(decrypt_string.decrypt(new int[]{45949, 81}));
        if (params != null && params.length == 4) {
            int red = (int) Float.parseFloat(params[0]);
            int green = (int) Float.parseFloat(params[1]);
            int blue = (int) Float.parseFloat(params[2]);
            // The first three components are truncated to ints. The fourth is an alpha fraction
            // scaled to 0..255 and rounded into the top byte; for example, 0.5 gives 127.5 + 0.5 =
            // 128.
            return (((int) ((Float.parseFloat(params[3]) * 255.0f) + 0.5f)) << 24) | (red << 16) | (green << 8) | blue;
        }
        return defaultColor;
    }

    /**
     * Returns 0 for null or empty strings.
     */
    public static int countChar(String string, char targetChar) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == targetChar) {
                count++;
            }
        }
        return count;
    }
}
