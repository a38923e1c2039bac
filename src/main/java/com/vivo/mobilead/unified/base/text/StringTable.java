/*
 * Supplies integers and display strings built from encoded constants through decrypt_string. Each
 * decodeInt variant puts its own decoded text in front of the decimal digits of the input and
 * parses the result, and it returns the input unchanged if parsing fails. The string lookups share
 * one static SparseArray, filled on first use with nine fixed keys. Both getters treat a missing
 * or empty entry as absent.
 */
package com.vivo.mobilead.unified.base.text;

import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;

public class StringTable {

    /**
     * Maps keys to text and stays empty until the first getString or getStringOrDefault call fills
     * it through initStrings.
     */
    private static SparseArray<String> strings = new SparseArray<>();

    /**
     * Builds the text to parse as the decoded prefix followed by the input's digits: with a prefix
     * p and input 23, the parsed text is p then 23. Parsing fails, and the input comes back
     * unchanged, when the result overflows the int range, when the prefix is not numeric, or when
     * a negative input's minus sign lands after the prefix.
     */
    public static int decodeIntOne(int source) {
        String prefix = decrypt_string.decrypt(new int[]{41349, 179, 181});
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            return Integer.parseInt(builder.append(source).toString());
        } catch (Exception e) {
            // not a number: keep the original value
        }

        return source;
    }


    /**
     * Same prefix-and-parse scheme as decodeIntOne with its own decoded prefix; failure returns
     * the input.
     */
    public static int decodeIntTwo(int source) {
        String prefix = decrypt_string.decrypt(new int[]{7983, 24, 31});
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            return Integer.parseInt(builder.append(source).toString());
        } catch (Exception e) {
            // not a number: keep the original value
        }

        return source;
    }

    /**
     * Same prefix-and-parse scheme with a third decoded prefix; failure returns the input.
     */
    public static int decodeIntThree(int source) {
        String prefix = decrypt_string.decrypt(new int[]{35364, 17, 20});
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            return Integer.parseInt(builder.append(source).toString());
        } catch (Exception e) {
            // not a number: keep the original value
        }

        return source;
    }

    /**
     * Same scheme with a fourth decoded prefix; failure returns the input.
     */
    public static int decodeIntFour(int source) {
        String prefix = decrypt_string.decrypt(new int[] {8358, 146, 150, 151});
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            return Integer.parseInt(builder.append(source).toString());
        } catch (Exception e) {
            // not a number: keep the original value
        }

        return source;
    }

    /**
     * Same scheme with a fifth decoded prefix; failure returns the input.
     */
    public static int decodeIntFive(int source) {
        String prefix = decrypt_string.decrypt(new int[]{13560, 204, 200, 202, 202});
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(prefix);
            return Integer.parseInt(stringBuilder.append(source).toString());
        } catch (Exception e) {
            // not a number: keep the original value
        }
        return source;
    }

    public static String getString(int key) {
        // Lazy fill: an empty table means initStrings has not run yet.
        if (strings.size() == 0) {
            initStrings();
        }
        String value = strings.get(key);
        // Covers keys not in the table, for which get returns null, as well as stored empty text.
        // Either case yields the fixed decoded fallback, so this method never returns null.
        if (TextUtils.isEmpty(value)) {
            value = decrypt_string.decrypt(new int[]{1738, 92779, 90563, 88245, 86656, 91066, 91556, 129478, 88112, 101732, 97479, 86724, 104199, 101663});
        }
        return value;
    }

    public static String getStringOrDefault(int key, String defaultValue) {
        if (strings.size() == 0) {
            initStrings();
        }
        String value = strings.get(key);
        // Same lookup as getString, except the caller picks the fallback, which may itself be
        // null.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Fills keys 2, 4, 5 and 20001 to 20007 except 20004; any other key, including 20004, gets the
     * fallback in the getters.
     */
    private static void initStrings() {
        strings.put(2, decrypt_string.decrypt(new int[]{5947, 105676, 98299, 94430, 88368, 84292, 82801, 88182, 82, 95, 94484, 82717, 85091, 81939}));
        strings.put(4, decrypt_string.decrypt(new int[]{46887, 125272, 123757, 81104, 121701, 120119, 124344, 84011, 129121, 124104, 79834, 119495, 125272, 123757, 126796, 124514, 84011, 125405, 81033, 126525, 124176, 124615, 121862}));
        strings.put(5, decrypt_string.decrypt(new int[]{35555, 119964, 122537, 65812, 124577, 121625, 129363, 120289, 120027, 95727, 119833, 65869, 72494, 65846, 121603, 72366}));
        strings.put(20001, decrypt_string.decrypt(new int[]{24778, 80472, 77721, 163, 174, 66858, 66946}));
        strings.put(20002, decrypt_string.decrypt(new int[]{50469, 106423, 100982, 103968, 102696, 102825, 109005, 103593, 103968, 102696, 101160, 101157, 83153}));
        strings.put(20003, decrypt_string.decrypt(new int[]{57213, 98562, 101175, 102448, 20, 25, 101361, 98562, 101175, 107270, 100598, 102768, 101444, 85552}));
        strings.put(20005, decrypt_string.decrypt(new int[]{58097, 92495, 113654, 110963, 112567, 109820, 100318, 98800, 73213, 92422, 100913, 99604, 98490, 99787, 110963, 112567}));
        strings.put(20006, decrypt_string.decrypt(new int[]{16547, 117588, 77025, 118628, 72121, 114607, 117588, 120563, 70293, 76652, 72074, 79399, 117588, 77025, 119148}));
        strings.put(20007, decrypt_string.decrypt(new int[]{38935, 70624, 127191, 131058, 130616, 117809, 130846, 72608, 117697, 126, 122, 114, 126, 130900, 69191, 91931, 128182, 130846, 127859, 130900, 69191, 91931, 130551, 128194, 72608, 117697, 116328, 117853}));
    }
}
