/*
 * Lazily created singleton that maps the animation type string in the attributes to one
 * BaseAnimator subclass. Before matching, it turns off child clipping on the target's parent and
 * grandparent so that effects which move or grow the view past its bounds can still draw. The type
 * is compared against decrypted constants in a fixed order and the first match wins. Null data or
 * an unmatched type yields null, so callers must check the result.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

/**
 * 动画工厂类
 * 负责根据动画类型创建对应的动画实例
 */
public class AnimatorFactory {
    /**
     * volatile makes the double-checked locking below publish a fully constructed instance to
     * other threads.
     */
    private static volatile AnimatorFactory instance;

    private AnimatorFactory() {
    }

    public static AnimatorFactory getInstance() {
        // The outer check skips the lock once the instance exists; the inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AnimatorFactory.class) {
                if (instance == null) {
                    instance = new AnimatorFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 创建对应类型的动画实例
     * @param targetView 目标视图
     * @param animationData 动画配置参数
     * @return 对应的动画实例
     */
    public BaseAnimator createAnimator(View targetView, DynamicAttributes animationData) {
        // The null return comes before the parent views are touched, so no clipping change happens
        // for null data; targetView itself must be non-null because getParent is called on it.
        if (animationData == null) {
            return null;
        }

        // 将父view设置不剪裁
        if (targetView.getParent() != null) {
            ((ViewGroup) targetView.getParent()).setClipChildren(false);
        }
        // Both casts assume each ancestor is a ViewGroup; the grandparent is reached only when the
        // parent exists.
        if (targetView.getParent() != null && targetView.getParent().getParent() != null) {
            ((ViewGroup) targetView.getParent().getParent()).setClipChildren(false);
        }

        // equals is called on the decrypted constant, so a null type matches nothing instead of
        // throwing and ends at the final null return.
        String animationType = animationData.getAnimationType();
        if (decrypt_string.decrypt(new int[]{22418, 225, 241, 243, 254, 247}).equals(animationType)) {
            return new DissolveAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{43389, 9, 15, 28, 19, 14, 17, 28, 9, 24}).equals(animationType)) {
            return new ZoomAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{45058, 112, 107, 114, 114, 110, 103}).equals(animationType)) {
            return new BounceAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{10102, 27, 23, 4, 7, 3, 19, 19}).equals(animationType)) {
            return new FadeAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{7516, 43, 61, 59, 59, 48, 57}).equals(animationType)) {
            return new MarqueeAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{22428, 239, 244, 245, 242, 249}).equals(animationType)) {
            return new FlipAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{32499, 128, 132, 154, 157, 148}).equals(animationType)) {
            return new ShakeAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{41192, 142, 137, 140, 141}).equals(animationType)) {
            return new AlphaAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{7174, 116, 115, 100, 79, 104}).equals(animationType)) {
            return new ExpandAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{21425, 195, 222, 197, 208, 197, 212}).equals(animationType)) {
            return new TranslateAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{53654, 245, 227, 226, 223, 248}).equals(animationType)) {
            return new ScaleAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{41441, 146, 149, 147, 132, 149, 130, 137}).equals(animationType)) {
            return new RotateAnimator(targetView, animationData);
        } else if (decrypt_string.decrypt(new int[]{60170, 104, 101, 127, 100, 105, 111}).equals(animationType)) {
            return new FallbackAnimator(targetView, animationData);
        }

        // Reached for any type that matches none of the constants above.
        return null;
    }
}
