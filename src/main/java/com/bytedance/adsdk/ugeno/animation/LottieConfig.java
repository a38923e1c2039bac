/*
 * Holds one animation's settings as parseInfo read them from JSON. LottieHelper.createAnimator
 * reads them back through the getters and turns them into an animator. Values are kept raw: repeat
 * mode, interpolator and repeat count are converted only when the animator is built.
 */
package com.bytedance.adsdk.ugeno.animation;

import com.common.decrypt_string;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LottieConfig {
    /**
     * Milliseconds, passed directly to ValueAnimator.setDuration.
     */
    private long duration;
    /**
     * Property key to a time-sorted map of raw string values, as built by
     * AnimationParser.parseKeyframes; may be null when the JSON had no keyframes.
     */
    private Map<String, TreeMap<Float, String>> keyframes;
    private String repeatMode;
    /**
     * Milliseconds, passed directly to ValueAnimator.setStartDelay.
     */
    private long startDelay;
    private String target;
    /**
     * Name that AnimationParser.createInterpolator maps to an Interpolator; unmatched names give
     * linear.
     */
    private String interpolator;
    /**
     * Total plays as given in JSON, converted by AnimationParser.toRepeatCount before reaching the
     * animator.
     */
    private int repeatCount;
    /**
     * Shape description handed to Shape.ShapeFactory, whose animators run alongside the keyframe
     * ones.
     */
    private JSONObject values;

    public long getStartDelay() {
        return this.startDelay;
    }

    public JSONObject getValues() {
        return this.values;
    }

    public String getInterpolator() {
        return this.interpolator;
    }

    public long getDuration() {
        return this.duration;
    }

    public Map<String, TreeMap<Float, String>> getKeyframes() {
        return this.keyframes;
    }

    public int getRepeatCount() {
        return this.repeatCount;
    }

    public String getRepeatMode() {
        return this.repeatMode;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(String interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setKeyframes(Map<String, TreeMap<Float, String>> map) {
        this.keyframes = map;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(String repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setValues(JSONObject values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Lists keyframes, duration, repeat count, repeat mode, start delay, target and
        // interpolator in that order; values is not included.
        return decrypt_string.decrypt(new int[]{64709, 132, 171, 172, 168, 164, 177, 172, 170, 171, 136, 170, 161, 160, 169, 190, 168, 142, 160, 188, 131, 183, 164, 168, 160, 182, 136, 164, 181, 248}) + this.keyframes + decrypt_string.decrypt(new int[]{20893, 177, 189, 240, 217, 232, 239, 252, 233, 244, 242, 243, 160}) + this.duration + decrypt_string.decrypt(new int[]{60945, 61, 49, 124, 65, 125, 112, 104, 82, 126, 100, 127, 101, 44}) + this.repeatCount + decrypt_string.decrypt(new int[]{24852, 56, 52, 121, 68, 120, 117, 109, 80, 125, 102, 113, 119, 96, 125, 123, 122, 41}) + this.repeatMode + decrypt_string.decrypt(new int[]{50772, 120, 116, 57, 16, 49, 56, 53, 45, 105}) + this.startDelay + decrypt_string.decrypt(new int[]{3734, 186, 182, 251, 194, 228, 247, 248, 229, 240, 249, 228, 251, 217, 228, 255, 241, 255, 248, 171, 177}) + this.target + "'" + decrypt_string.decrypt(new int[]{20313, 117, 121, 52, 13, 48, 52, 48, 55, 62, 31, 44, 55, 58, 45, 48, 54, 55, 100, 126}) + this.interpolator + "'}";
    }
}
