// Stand-in for the vivo ad SDK's Lottie trim path content (start, end and offset of the visible part).
package com.vivo.mobilead.lottie.content;

import com.vivo.mobilead.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.vivo.mobilead.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.vivo.mobilead.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
    private final String name;
    private final ShapeTrimPath.Type type;
    private final FloatKeyframeAnimation start;
    private final FloatKeyframeAnimation end;
    private final FloatKeyframeAnimation offset;
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    /** Start and end in percent of the path, offset in degrees. */
    public TrimPathContent(String name, ShapeTrimPath.Type type, float start, float end, float offset) {
        this.name = name;
        this.type = type;
        this.start = new FloatKeyframeAnimation(start);
        this.end = new FloatKeyframeAnimation(end);
        this.offset = new FloatKeyframeAnimation(offset);
        // Unlike Lottie, no layer is given, so these never reach a BaseLayer.
        this.start.addUpdateListener(this);
        this.end.addUpdateListener(this);
        this.offset.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public void onValueChanged() {
        for (BaseKeyframeAnimation.AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public BaseKeyframeAnimation<?, Float> getStart() {
        return start;
    }

    public BaseKeyframeAnimation<?, Float> getEnd() {
        return end;
    }

    public BaseKeyframeAnimation<?, Float> getOffset() {
        return offset;
    }
}
