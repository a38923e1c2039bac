/*
 * Builds one float keyframe track for a single view property. addStartKeyframe adds a frame at
 * fraction 0 holding the target's current value for the property type. Each addKeyframe call
 * parses its string into a float, using 0.0f as the fallback. The parsed value is converted
 * through DimensionParser for translation-named properties and border radius. Frames are
 * interpolated with a FloatEvaluator.
 */
package com.bytedance.adsdk.ugeno.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;

import java.util.TreeMap;

/**
 * 单个属性映射
 */
public class FloatKeyframes extends BaseKeyframes {

    public FloatKeyframes(Context context, BaseWidget view, String propertyName, TreeMap<Float, String> values) {
        super(context, view, propertyName, values);
    }

    @Override
    public void addStartKeyframe() {
        Keyframe keyframe = null;
        float v = 0;
        switch (propertyType) {
            case TRANSLATION_X:
                v = target.getTranslationX();
                break;
            case TRANSLATION_Y:
                v = target.getTranslationY();
                break;
            case SCALE_X:
                v = target.getScaleX();
                break;
            case SCALE_Y:
                v = target.getScaleY();
                break;
            case ROTATION_X:
                v = target.getRotationX();
                break;
            case ROTATION_Y:
                v = target.getRotationY();
                break;
            case ROTATION:
                v = target.getRotation();
                break;
            case ALPHA:
                v = target.getAlpha();
                break;
            case BORDER_RADIUS:
                v = target.getDefaultCornerRadius();
                break;
            // Unlisted types leave v at 0, so they still get a start frame, with value 0.
            default:
                break;
        }
        keyframe = Keyframe.ofFloat(0, v);
        keyframes.add(keyframe);
    }

    @Override
    public TypeEvaluator getEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe = null;
        // startsWith matches any property name that begins with the TRANSLATION type's name, not
        // only that exact name.
        boolean isStartWithUnit = propertyName.startsWith(PropertyType.TRANSLATION.getName());
        if (isStartWithUnit || propertyType == PropertyType.BORDER_RADIUS){
            // Dimension-bearing values are parsed first and then converted relative to the parent,
            // so units in the string are resolved before the frame is stored.
            keyframe = Keyframe.ofFloat(fraction, DimensionParser.parseDimension(parent, ValueParser.parseValue(value, 0.0f)));
        }else{
            keyframe = Keyframe.ofFloat(fraction, ValueParser.parseValue(value, 0.0f));
        }
        keyframes.add(keyframe);
    }
}
