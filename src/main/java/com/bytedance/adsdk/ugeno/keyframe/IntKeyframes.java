/*
 * Builds one integer keyframe track. Background colour is handled as a colour: its start frame
 * comes from the target's current background, values go through GradientParser.parseColor, and
 * ArgbEvaluator blends them. Other properties get no start frame, parse their values with
 * ValueParser using 0 as the fallback, and are interpolated with IntEvaluator.
 */
package com.bytedance.adsdk.ugeno.keyframe;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;

import java.util.TreeMap;

public class IntKeyframes extends BaseKeyframes{

    public IntKeyframes(Context context, BaseWidget view, String propertyName, TreeMap<Float, String> values) {
        super(context, view, propertyName, values);
    }

    @Override
    public void addStartKeyframe() {
        // Only background colour is seeded from the target, so other properties start at their
        // first parsed fraction.
        if (propertyType == PropertyType.BACKGROUND_COLOR){
            Keyframe keyframe = Keyframe.ofInt(0, target.getBackgroundColor());
            keyframes.add(keyframe);
        }
    }

    @Override
    public TypeEvaluator getEvaluator() {
        // ArgbEvaluator blends each channel on its own. IntEvaluator on a packed colour int would
        // blend the raw numbers and give wrong colours in between.
        if (propertyType == PropertyType.BACKGROUND_COLOR){
            return new ArgbEvaluator();
        }else{
            return new IntEvaluator();
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        Keyframe keyframe ;
        if (propertyType == PropertyType.BACKGROUND_COLOR){
            keyframe = Keyframe.ofInt(fraction, GradientParser.parseColor(value));
        }else{
            keyframe = Keyframe.ofInt(fraction, ValueParser.parseValue(value, 0));
        }
        keyframes.add(keyframe);
    }
}
