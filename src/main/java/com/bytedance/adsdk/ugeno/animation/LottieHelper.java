/*
 * Builds and drives one property animation on a widget's view from a LottieConfig. createAnimator
 * must run first, because it creates the ValueAnimator and the optional Shape that start, cancel,
 * draw and setSize act on. Before that call those methods do nothing. Each keyframe property
 * becomes one or more PropertyValuesHolders by its type, the shape adds its own, and all of them
 * drive a single ObjectAnimator.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.adsdk.ugeno.keyframe.ArrayKeyframes;
import com.bytedance.adsdk.ugeno.keyframe.FloatKeyframes;
import com.bytedance.adsdk.ugeno.keyframe.IntKeyframes;
import com.bytedance.adsdk.ugeno.keyframe.PropertyHolderBase;
import com.bytedance.adsdk.ugeno.shape.Shape;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class LottieHelper {
    private int repeatCount;
    /**
     * Set by createAnimator from the config's values; draw and setSize forward to it so the shape
     * can paint and lay itself out.
     */
    private Shape extraHolder;
    private ValueAnimator animator;
    private BaseWidget target;
    private LottieConfig info;
    private Context context;

    public LottieHelper(Context context, BaseWidget nativeBaseWidget, LottieConfig lottieInfo) {
        this.target = nativeBaseWidget;
        this.info = lottieInfo;
        this.context = context;
    }

    public void cancel() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public void start() {
        ValueAnimator valueAnimator = this.animator;
        // A repeat count of -2 blocks start; all other counts, including -1 for infinite, start
        // normally.
        if (valueAnimator != null && this.repeatCount != -2) {
            valueAnimator.start();
        }
    }

    public ValueAnimator createAnimator() {
        LottieConfig lottieConfig = this.info;
        // Returns null without touching animator or extraHolder, so a later start or cancel keeps
        // acting on any animator built earlier.
        if (lottieConfig == null || this.target == null) {
            return null;
        }
        Map<String, TreeMap<Float, String>> map = lottieConfig.getKeyframes();
        ArrayList arrayList = new ArrayList();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, TreeMap<Float, String>> entry : map.entrySet()) {
                if (entry != null) {
                    String key = entry.getKey();
                    // The property key is parsed to find its value type, which decides how its
                    // string values are converted.
                    String propertyType = ReportTask.parse(key).getType();
                    propertyType.hashCode();
                    int kind = -1;
                    // String switch: the case labels are the hash codes of the three type
                    // literals, and equals confirms the match. Any other type leaves kind at -1,
                    // and the property is skipped.
                    switch (propertyType.hashCode()) {
                        case 104431:
                            if (propertyType.equals(decrypt_string.decrypt(new int[]{32296, 65, 70, 92}))) {
                                kind = 0;
                            }
                            break;
                        case 97526364:
                            if (propertyType.equals(decrypt_string.decrypt(new int[]{54485, 179, 185, 186, 180, 161}))) {
                                kind = 1;
                            }
                            break;
                        case 106845584:
                            if (propertyType.equals(decrypt_string.decrypt(new int[]{62179, 147, 140, 138, 141, 151}))) {
                                kind = 2;
                            }
                            break;
                        default:
                            break;
                    }
                    PropertyHolderBase nativePropertyHolderBase = null;
                    // Kind 0 makes int holders, kind 1 float holders and kind 2 array holders;
                    // each receives the property's whole time-sorted value map.
                    switch (kind) {
                        case 0:
                            nativePropertyHolderBase = new IntKeyframes(this.context, this.target, key, entry.getValue());
                            break;
                        case 1:
                            nativePropertyHolderBase = new FloatKeyframes(this.context, this.target, key, entry.getValue());
                            break;
                        case 2:
                            nativePropertyHolderBase = new ArrayKeyframes(this.context, this.target, key, entry.getValue());
                            break;
                        default:
                            break;
                    }
                    if (nativePropertyHolderBase != null) {
                        arrayList.addAll(nativePropertyHolderBase.getPropertyValuesHolders());
                    }
                }
            }
        }
        JSONObject jSONObject = this.info.getValues();
        if (jSONObject != null) {
            // extraHolder is replaced only when values is present; without values, any shape from
            // an earlier call is kept for draw and setSize.
            Shape shapeCreate = Shape.ShapeFactory.create(this.target, jSONObject);
            this.extraHolder = shapeCreate;
            if (shapeCreate != null) {
                arrayList.addAll(shapeCreate.createAnimators());
            }
        }
        // All holders animate the same target view together; when no property matched and there is
        // no shape the array is empty.
        ValueAnimator valueAnimatorOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.target.getView(), (PropertyValuesHolder[]) arrayList.toArray(new PropertyValuesHolder[0]));
        // Stored in the field as well as applied, because start reads it to decide whether to run.
        this.repeatCount = AnimationParser.toRepeatCount(this.info.getRepeatCount());
        valueAnimatorOfPropertyValuesHolder.setDuration(this.info.getDuration());
        int i = this.repeatCount;
        // At -2 the animator keeps its default repeat count instead.
        if (i != -2) {
            valueAnimatorOfPropertyValuesHolder.setRepeatCount(i);
        }
        valueAnimatorOfPropertyValuesHolder.setStartDelay(this.info.getStartDelay());
        valueAnimatorOfPropertyValuesHolder.setRepeatMode(AnimationParser.parseRepeatMode(this.info.getRepeatMode()));
        valueAnimatorOfPropertyValuesHolder.setInterpolator(AnimationParser.createInterpolator(this.info.getInterpolator()));
        // Kept so start and cancel act on the most recently built animator.
        this.animator = valueAnimatorOfPropertyValuesHolder;
        return valueAnimatorOfPropertyValuesHolder;
    }

    /**
     * Draws only the shape built from values; keyframe properties render through the view itself.
     */
    public void draw(Canvas canvas) {
        Shape shape = this.extraHolder;
        if (shape != null) {
            shape.draw(canvas);
        }
    }

    /**
     * Lets the shape size itself to the view; this does nothing until createAnimator has built a
     * shape.
     */
    public void setSize(int width, int height) {
        Shape shape = this.extraHolder;
        if (shape != null) {
            shape.onSizeChanged(width, height);
        }
    }
}
