/*
 * Fires when a drag's displacement matches one of several configured distance-and-angle ranges,
 * optionally limited to touches that are inside or outside the view. The constructor flattens
 * params into triples of distance, lower angle and upper angle. checkSwipe tests the current touch
 * against these triples, and BaseGesture uses that result to fire. onMove also watches for the
 * first time the finger travels past a fixed threshold, so it can react once per press.
 * shouldBypass decides from the config and a per-ad setting whether the gesture is skipped.
 */
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.dl.value.ExpressionParser;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwipeGesture extends BaseGesture{
    /**
     * Flat array of rangeCount triples: distance, lower angle and upper angle in degrees.
     */
    private final int[] ranges;

    /**
     * 距离/角度范围的个数
     */
    private final int rangeCount;

    /**
     * true: 比较纵向位移的绝对值
     * false: 比较横向位移的绝对值
     * null: 比较合位移
     */
    private final Boolean verticalAxis;

    /**
     * true: 仅当位移*在*盒子内部的时候才能触发
     * false: 仅当位移*不在*盒子内部的时候才能触发
     */
    private final Boolean requireInside;

    /**
     * 触发滑动的距离
     */
    private final int threshold;
    /**
     * True for event type 4; each range's distance then acts as a maximum instead of a minimum.
     */
    private final boolean inverted;
    /**
     * Turns on the one-time threshold check in onMove and makes hasEffect true on its own.
     */
    private final boolean enableSwipe;

    /**
     * Set once the finger first passes threshold during the current press; cleared in onPress.
     */
    private boolean moved;

    public static boolean shouldBypass(JSONObject config, AdItem2 adItem) {
        // An empty or missing config, a flag under its key other than 1, or a per-ad block each
        // bypass the gesture.
        if (config == null || config.length() <= 0) {
            return true;
        }
        if(config.optInt(decrypt_string.decrypt(new int[]{
                61710,
                125,
                119,
                125
        })) != 1){
            return true;
        }
        if (isPluginBlocked(adItem)) {
            return true;
        }
        return false;
    }

    /**
     * 按广告读取配置, 值为1时返回true
     */
    private static boolean isPluginBlocked(AdItem2 adItem) {
        if (adItem == null) {
            return false;
        }
        // Any exception while reading settings is swallowed and treated as not blocked.
        try{
            // The settings key is a fixed prefix followed by the ad's id.
            String pluginName = decrypt_string.decrypt(new int[]{24803,151,135,144,128,188}) + adItem.getId();
            int pluginId = ServiceLocator.getInstance().getSettings().getInt(pluginName, 0);

            // Values above 10000 are not used directly but as a key into ConfigHolder, whose value
            // is then checked against 1.
            if (pluginId > 10000) {
                pluginId = ConfigHolder.getInstance().getInt(String.valueOf(pluginId), 0);
            }
            if (pluginId == 1) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public SwipeGesture(ActionEvent evnt, boolean enableSwipe, int threshold) {
        super(evnt);
        this.enableSwipe = enableSwipe;
        this.threshold = threshold;
        this.inverted = evnt.type == 4;

        JSONObject conf = evnt.params;
        if (conf != null && conf.length() > 0) {
            int criteria = conf.optInt(decrypt_string.decrypt(new int[]{
                    31318,
                    32,
                    38
            }));
            if (criteria == 2) {
                // 比较纵向位移
                verticalAxis = true;
            } else if(criteria == 1) {
                // 比较横向位移
                verticalAxis = false;
            } else {
                // 比较合位移
                verticalAxis = null;
            }

            int innerO = conf.optInt(decrypt_string.decrypt(new int[]{
                    5788,
                    232,
                    236
            }));
            // 触点位置要求
            if (innerO == 1) {
                // 在view内可以, view外不要
                requireInside = true;
            } else if (innerO == 2) {
                // 在view外可以,view内不要
                requireInside = false;
            } else {
                // 不限制位置
                requireInside = null;
            }


            JSONArray angles = conf.optJSONArray(decrypt_string.decrypt(new int[]{
                    57719,
                    22,
                    4
            }));
            JSONArray distances = conf.optJSONArray(decrypt_string.decrypt(new int[]{
                    9620,
                    240,
                    231
            }));
            int angArrLen = angles == null ? 0 : angles.length();
            int distArrLen = distances == null ? 0 : distances.length();
            // When the distance list is absent or empty, a single value under another key stands
            // in for it as a one-element list.
            if (distArrLen <= 0) {
                Object singleDist = conf.opt(decrypt_string.decrypt(new int[]{
                        11256,
                        155,
                        138
                }));
                if (singleDist != null) {
                    distances = new JSONArray(Collections.singletonList(singleDist));
                    distArrLen = 1;
                }
            }
            // Each range takes one distance and two angles, so the longer list sets the count. For
            // example, 1 distance and 3 angles give 2 ranges, and the second one defaults to
            // distance -1 and upper angle 360.
            int rangeArrLen = Math.max(distArrLen, (angArrLen + 1) / 2);
            this.rangeCount = rangeArrLen;
            if (rangeArrLen == 0) {
                ranges = null;
            } else {
                ranges = new int[rangeArrLen * 3]; // 触发滑动的距离(-1表示无要求), 角度下限, 角度上限
                for (int i = 0; i < rangeCount; i++) {
                    // Missing distances become -1, meaning no distance limit; present ones are
                    // read through ExpressionParser.parseLiteral.
                    ranges[i * 3] = distArrLen > 0 && distances.opt(i) != null ? ExpressionParser.parseLiteral(distances.opt(i)).getInt() : -1;
                    // Missing angles default to the full circle, 0 to 360.
                    ranges[i * 3 + 1] = angArrLen > 0 ? angles.optInt(i * 2, 0) : 0;
                    ranges[i * 3 + 2] = angArrLen > 0 ? angles.optInt(i * 2 + 1, 360) : 360;
                }
            }
        } else {
            ranges = null;
            this.rangeCount = 0;
            requireInside = null;
            verticalAxis = null;
        }
    }

    @Override
    public Boolean onPress(View view, MotionEvent event, PointF start) {
        moved = false;
        return super.onPress(view, event, start);
    }

    @Override
    public boolean hasEffect() {
        return enableSwipe || super.hasEffect();
    }

    @Override
    public Boolean onMove(View view, MotionEvent event, PointF start, PointF end) {
        // Checked only until the first crossing in each press, using the straight-line distance
        // whatever verticalAxis says.
        if (enableSwipe && !moved) {
            float dy = end.y - start.y;
            float dx = end.x - start.x;
            double gestureDistance = Math.hypot(dy, dx);
            Logger2.debug(decrypt_string.decrypt(new int[]{
                    23841,
                    76,
                    78,
                    87,
                    72,
                    79,
                    70,
                    1,
                    81,
                    83,
                    78,
                    66,
                    68,
                    82,
                    82,
                    1,
                    69,
                    68,
                    85,
                    68,
                    66,
                    85,
                    1,
                    69,
                    68,
                    77,
                    85,
                    64,
                    1,
                    89,
                    1,
                    28,
                    1,
                    4,
                    15,
                    19,
                    71,
                    13,
                    1,
                    69,
                    68,
                    77,
                    85,
                    64,
                    1,
                    88,
                    1,
                    28,
                    1,
                    4,
                    15,
                    19,
                    71,
                    13,
                    1,
                    73,
                    88,
                    81,
                    78,
                    85,
                    1,
                    28,
                    1,
                    4,
                    15,
                    19,
                    71,
                    13,
                    1,
                    82,
                    77,
                    78,
                    81,
                    1,
                    28,
                    1,
                    4,
                    69
            }),new Object[]{dx, dy, gestureDistance, threshold});
            if (gestureDistance > threshold) {
                if (!checkSwipe(view, event, start, end)) {
                    // If the touch does not match at that moment,
                    // TouchDispatcher.requestDisallowIntercept is called on the view with false;
                    // moved then stops further checks until the next press.
                    TouchDispatcher.requestDisallowIntercept(view, false);
                }
                moved = true;
            }
        }
        return super.onMove(view, event, start, end);
    }

    @Override
    public boolean checkSwipe(View view, MotionEvent event, PointF start, PointF end) {
        if (start == null || end == null) {
            // 无法计算位移, 不触发
            return false;
        }
        if (requireInside != null) {
            if (requireInside) {
                float ox = event.getX();
                float oy = event.getY();
                // Event coordinates are relative to the view, so inside means within 0..width and
                // 0..height, edges included.
                if (ox < 0 || oy < 0 || ox > view.getWidth() || oy > view.getHeight()) {
                    // 触点在view外, 不触发
                    return false;
                }
            } else {
                float ox = event.getX();
                float oy = event.getY();
                if (ox >= 0 && oy >= 0 && ox <= view.getWidth() && oy <= view.getHeight()) {
                    // 触点在view内, 不触发
                    return false;
                }
            }
        }

        // With no ranges, any displacement matches once the position test passes.
        if (rangeCount <= 0) {
            return true;
        }
        float dx = end.x - start.x;
        float dy = end.y - start.y;

        double gestureDistance;
        if (verticalAxis == null) {
            // A null verticalAxis uses the straight-line length; otherwise only one axis counts.
            gestureDistance = Math.hypot(dx, dy);
        } else if (verticalAxis) {
            gestureDistance = Math.abs(dy);
        } else {
            gestureDistance = Math.abs(dx);
        }
        // 角度范围[0, 360)
        double angle;
        // Zero displacement has no direction, so it matches any angle range below.
        if (dx == 0 && dy == 0) {
            angle = Double.NaN;
        } else {
            // atan2 runs on screen coordinates, where y grows downward, so 0 degrees is rightward,
            // 90 downward, 180 leftward and 270 upward.
            angle = Math.atan2(dy, dx) / Math.PI * 180;
            if (angle < 0) {
                angle += 360;
            }
        }

        for (int i = 0; i < rangeCount; i++) {
            int distance = ranges[i * 3];
            // Distance -1 means no requirement; otherwise a range is skipped when the distance
            // falls short of it, or exceeds it when inverted.
            if (distance > -1 && (inverted ? gestureDistance > distance : gestureDistance < distance)) {
                // Example: with distance 100, a move of 80 skips this range normally but passes
                // the distance test when inverted.
                continue;
            }
            boolean inAngleRange;
            if (Double.isNaN(angle)) {
                inAngleRange = true;
            } else {
                int minAngle = ranges[i * 3 + 1];
                int maxAngle = ranges[i * 3 + 2];
                // Equal bounds accept every angle, and lower below upper accepts the closed
                // interval. Lower above upper wraps through 0, so 300 and 60 accept 10 but reject
                // 180.
                inAngleRange = !(minAngle < maxAngle && (angle < minAngle || angle > maxAngle)
                        || minAngle > maxAngle && angle < minAngle && angle > maxAngle);
            }
            // Ranges are alternatives: one range passing both tests is enough.
            if (inAngleRange) {
                return true;
            }
        }
        return false;
    }
}
