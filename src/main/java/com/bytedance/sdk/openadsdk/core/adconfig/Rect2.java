/*
 * Axis-aligned rectangle stored as a top-left origin (x, y) plus width and height, all doubles. It
 * has geometry helpers and a JSON form built from two two-element arrays, one for origin and one
 * for size. fromJson and toJson convert between the two forms. union returns the bounding box of
 * two rectangles, intersectionArea returns their overlap, and contains tests whether a point lies
 * strictly inside.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class Rect2 {
    public double x;
    public double y;
    public double width;
    public double height;

    public Rect2(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Uses strict comparisons, so points on an edge are outside. For (0,0,10,10), (5,5) is inside
     * and (10,5) is not. A rectangle with zero or negative width or height contains no point.
     */
    public boolean contains(double x, double y) {
        boolean result = true;
        if (!(width > 0 && height > 0)) {
            result = false;
        }

        if (!(x > this.x && x < this.x + width)) {
            result = false;
        }

        if (!(y > this.y && y < this.y + height)) {
            result = false;
        }

        return result;
    }


    /**
     * Returns null unless both arrays exist and each has exactly two entries. Origin keeps
     * fractions, but size goes through optInt, so a width of 12.7 becomes 12. A non-numeric origin
     * entry gives NaN, and a non-numeric size entry gives 0.
     */
    public static Rect2 fromJson(JSONObject jsonObject) {
        final String KEY_POSITION = decrypt_string.decrypt(new int[]{16409, 105, 118, 112, 119, 109});
        final String KEY_SIZE = decrypt_string.decrypt(new int[]{42492, 143, 149, 134, 153});
        if (jsonObject == null) {
            return null;
        }
        JSONArray origin = jsonObject.optJSONArray(KEY_POSITION);
        JSONArray size = jsonObject.optJSONArray(KEY_SIZE);
        if (origin == null || origin.length() != 2 || size == null || size.length() != 2) {
            return null;
        }
        return new Rect2(origin.optDouble(0), origin.optDouble(1), size.optInt(0), size.optInt(1));
    }

    /**
     * Returns null for a null rectangle or when building fails. JSONArray.put rejects NaN and
     * infinite doubles, so such a rectangle is logged and yields null.
     */
    public static JSONObject toJson(Rect2 rect2) {
        if (rect2 == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();

            JSONArray origin = new JSONArray();
            origin.put(0, rect2.x);
            origin.put(1, rect2.y);
            json.put(decrypt_string.decrypt(new int[]{27286, 230, 249, 255, 248, 226}), origin);

            JSONArray size = new JSONArray();
            size.put(0, rect2.width);
            size.put(1, rect2.height);
            json.put(decrypt_string.decrypt(new int[]{18216, 91, 65, 82, 77}), size);

            return json;
        } catch (Exception e) {
            LogUtils.logError(decrypt_string.decrypt(new int[]{55044, 124, 97, 101, 119, 125}), decrypt_string.decrypt(new int[]{27461, 47, 54, 42, 43, 127}) + e.getMessage());
        }
        return null;
    }

    /**
     * A null first argument returns the second one as the same object. A null second argument
     * returns null even when the first is set. Example: (0,0,2,2) with (5,1,1,4) gives min (0,0)
     * and max (6,5), so the result is (0,0,6,5).
     */
    public static Rect2 union(Rect2 rect1, Rect2 rect2) {
        if (rect1 == null) {
            return rect2;
        }
        if (rect2 == null) {
            return null;
        }
        double minX = rect1.x;
        double minY = rect1.y;
        double maxX = rect1.x + rect1.width;
        double maxY = rect1.y + rect1.height;
        double minX2 = rect2.x;
        double minY2 = rect2.y;
        double maxX2 = rect2.x + rect2.width;
        double maxY2 = rect2.y + rect2.height;
        double resultMinX = Math.min(minX, minX2);
        double resultMinY = Math.min(minY, minY2);
        double resultMaxX = Math.max(maxX, maxX2);
        double resultMaxY = Math.max(maxY, maxY2);
        LogUtils.log(decrypt_string.decrypt(new int[]{34336, 88, 69, 65, 83, 89}), decrypt_string.decrypt(new int[]{37326, 182, 255, 244}) + resultMinX + decrypt_string.decrypt(new int[]{56939, 75, 18, 90, 81}) + resultMinY + decrypt_string.decrypt(new int[]{11984, 240, 168, 226, 234}) + resultMaxX + decrypt_string.decrypt(new int[]{59676, 60, 101, 46, 38}) + resultMaxY);
        return new Rect2(resultMinX, resultMinY, Math.abs(resultMaxX - resultMinX), Math.abs(resultMaxY - resultMinY));
    }

    /**
     * Returns 0 when either rectangle is null, when they are apart, or when they only share an
     * edge. Example: (0,0,4,4) and (2,2,4,4) overlap from (2,2) to (4,4), giving 4.
     */
    public static double intersectionArea(Rect2 rect1, Rect2 rect2) {
        if (rect1 == null || rect2 == null) {
            return 0;
        }
        double left1 = rect1.x;
        double top1 = rect1.y;
        double right1 = left1 + rect1.width;
        double bottom1 = top1 + rect1.height;
        double left2 = rect2.x;
        double top2 = rect2.y;
        double right2 = left2 + rect2.width;
        double bottom2 = top2 + rect2.height;
        double overlapAreaLeft = Math.max(left1, left2);
        double overlapAreaTop = Math.max(top1, top2);
        double overlapAreaRight = Math.min(right1, right2);
        double overlapAreaBottom = Math.min(bottom1, bottom2);
        double overlapArea = (overlapAreaRight - overlapAreaLeft) * (overlapAreaBottom - overlapAreaTop);
        // This check is needed because the product above can be positive when there is no overlap.
        // For (0,0,1,1) and (5,5,1,1), both spans are -4, giving 16. Touching edges, such as
        // right1 == left2, also return 0.
        if (top1 >= bottom2 || right1 <= left2 || bottom1 <= top2 || left1 >= right2) {
            return 0;
        }
        return overlapArea;
    }
}
