// Stand-in for the Pangle UGeno SDK's keyframe list of one widget property.
package com.bytedance.adsdk.ugeno.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.PropertyType;
import com.bytedance.adsdk.ugeno.container.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseKeyframes extends PropertyHolderBase {
    protected Context context;
    protected BaseWidget target;
    protected BaseWidget parent;
    protected String propertyName;
    protected PropertyType propertyType;
    protected List<Keyframe> keyframes = new ArrayList<>();
    protected List<PropertyValuesHolder> holders = new ArrayList<>();

    /** Adds the start keyframe, then one keyframe per fraction, in fraction order for a sorted map. */
    public BaseKeyframes(Context context, BaseWidget target, String propertyName, Map<Float, String> values) {
        this.context = context;
        this.target = target;
        this.parent = target;
        this.propertyName = propertyName;
        this.propertyType = PropertyType.fromName(propertyName);
        addStartKeyframe();
        if (values != null) {
            for (Map.Entry<Float, String> entry : values.entrySet()) {
                addKeyframe(entry.getKey(), entry.getValue());
            }
        }
    }

    public abstract void addStartKeyframe();

    public abstract void addKeyframe(float fraction, String value);

    public abstract TypeEvaluator getEvaluator();

    /** Holds the last value until the end when the keyframes stop before fraction 1. */
    public void addEndKeyframe() {
        if (keyframes.isEmpty()) {
            return;
        }
        Keyframe last = keyframes.get(keyframes.size() - 1);
        if (last.getFraction() < 1f) {
            Keyframe end = last.clone();
            end.setFraction(1f);
            keyframes.add(end);
        }
    }

    @Override
    public List<PropertyValuesHolder> getPropertyValuesHolders() {
        addEndKeyframe();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(propertyName, keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = getEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }
}
