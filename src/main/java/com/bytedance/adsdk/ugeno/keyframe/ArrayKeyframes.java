/*
 * Builds two float keyframe tracks in step for properties that take a pair of values, such as
 * translation or scale. addStartKeyframe seeds both tracks at fraction 0 from the target's current
 * values. Each addKeyframe call parses a two-element JSON array and sends the first element to the
 * inherited keyframes list and the second to secondKeyframes. getPropertyValuesHolders then calls
 * addEndKeyframe and turns each list into its own PropertyValuesHolder. Each holder is named with
 * the property type's prefix plus a fixed suffix, and both use the same float evaluator.
 */
package com.bytedance.adsdk.ugeno.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ArrayKeyframes extends BaseKeyframes{

    /**
     * Keyframes for the second element of each pair. addStartKeyframe and addKeyframe append to
     * this list and the inherited list together, at the same fraction, so the two tracks line up
     * frame for frame.
     */
    private List<Keyframe> secondKeyframes = new ArrayList<>();

    public ArrayKeyframes(Context context, BaseWidget view, String propertyName, Map<Float, String> values) {
        super(context, view, propertyName, values);
    }

    @Override
    public List<PropertyValuesHolder> getPropertyValuesHolders(){
        String prefix = propertyType.getPrefix();
        // Runs before either list is copied into an array, so anything it appends is part of the
        // holders.
        addEndKeyframe();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(prefix + decrypt_string.decrypt(new int[]{22719, 231}), keyframes.toArray(new Keyframe[0]));
        holders.add(holder);

        PropertyValuesHolder holder2 = PropertyValuesHolder.ofKeyframe(prefix + decrypt_string.decrypt(new int[]{4768, 249}), secondKeyframes.toArray(new Keyframe[0]));
        holders.add(holder2);

        TypeEvaluator typeEvaluator  = getEvaluator();
        // getEvaluator here always returns a FloatEvaluator, so this check only matters if a
        // subclass overrides it to return null.
        if (typeEvaluator != null){
            holder.setEvaluator(typeEvaluator);
            holder2.setEvaluator(typeEvaluator);
        }
        return holders;
    }

    @Override
    public void addStartKeyframe() {
        Keyframe keyframe  = null;
        Keyframe keyframe2 = null;
        // Only TRANSLATION and SCALE add start frames, and they add them to both lists. Any other
        // type adds nothing, so both tracks begin at the first parsed fraction.
        switch (propertyType){
            case TRANSLATION:
                keyframe = Keyframe.ofFloat(0, target.getTranslationX());
                keyframe2 = Keyframe.ofFloat(0, target.getTranslationY());
                break;
            case SCALE:
                keyframe = Keyframe.ofFloat(0, target.getScaleX());
                keyframe2 = Keyframe.ofFloat(0, target.getScaleY());
                break;
        }
        if (keyframe != null){
            keyframes.add(keyframe);
        }
        if (keyframe2 != null){
            secondKeyframes.add(keyframe2);
        }
    }

    @Override
    public TypeEvaluator getEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        if (TextUtils.isEmpty(value)){
            return;
        }

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(value);
            // Only exactly two elements are accepted. For example, "[10,20,30]" is dropped. A
            // non-numeric element passes this check but optDouble turns it into NaN.
            if (jsonArray.length() != 2){
                return;
            }else{
                double x = jsonArray.optDouble(0);
                double y = jsonArray.optDouble(1);
                float xx = (float) x;
                float yy = (float) y;
                // Only translation values go through DimensionParser against the parent. Scale
                // values are used as parsed.
                if (propertyType == PropertyType.TRANSLATION){
                    xx = DimensionParser.parseDimension(parent,xx);
                    yy = DimensionParser.parseDimension(parent,yy);
                }
                Keyframe keyframe = Keyframe.ofFloat(fraction, xx);
                keyframes.add(keyframe);

                Keyframe secondKeyframe = Keyframe.ofFloat(fraction, yy);
                secondKeyframes.add(secondKeyframe);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
