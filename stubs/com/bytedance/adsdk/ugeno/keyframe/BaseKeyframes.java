// Stand-in for the Pangle ad SDK class BaseKeyframes (members from its callers).
package com.bytedance.adsdk.ugeno.keyframe;

public class BaseKeyframes {
    public BaseKeyframes() {
    }
    public BaseKeyframes(android.content.Context p0, com.bytedance.adsdk.ugeno.container.BaseWidget p1, String p2, java.util.Map<Float,String> p3) {
    }
    public BaseKeyframes(android.content.Context p0, com.bytedance.adsdk.ugeno.container.BaseWidget p1, String p2, java.util.TreeMap<Float,String> p3) {
    }
    public void addKeyframe(float p0, String p1) {}
    public void addStartKeyframe() {}
    public android.animation.TypeEvaluator getEvaluator() { return null; }
    public java.util.List<android.animation.PropertyValuesHolder> getPropertyValuesHolders() { return null; }
}
