// Stand-in for the vivo ad SDK's Lottie layer: keeps the animations its contents add.
package com.vivo.mobilead.lottie.model.layer;

import com.vivo.mobilead.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class BaseLayer {
    private final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
