// Stand-in for the Pangle SDK's BaseKeyframes.
package com.bytedance.adsdk.ugeno.keyframe;

public class BaseKeyframes {
    private java.util.List<android.animation.PropertyValuesHolder> propertyValuesHolders;

    private android.animation.TypeEvaluator evaluator;

    public BaseKeyframes(android.content.Context a0, com.bytedance.adsdk.ugeno.container.BaseWidget a1, String a2, java.util.Map<Float,String> a3) {
    }

    public BaseKeyframes(android.content.Context a0, com.bytedance.adsdk.ugeno.container.BaseWidget a1, String a2, java.util.TreeMap<Float,String> a3) {
    }

    public BaseKeyframes() {
    }

    public void addKeyframe(float a0, String a1) {
    }

    public void addStartKeyframe() {
    }

    public android.animation.TypeEvaluator getEvaluator() {
        return evaluator;
    }

    public java.util.List<android.animation.PropertyValuesHolder> getPropertyValuesHolders() {
        return propertyValuesHolders;
    }
}
