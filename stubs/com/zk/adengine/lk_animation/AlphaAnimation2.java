// Stand-in for the Zk ad engine's keyframe alpha animation; it reads past its element.
package com.zk.adengine.lk_animation;

import com.zk.adengine.lk_sdk.interfaces.Animatable;

import org.xmlpull.v1.XmlPullParser;

public class AlphaAnimation2 extends Animation2 {
    private final Animatable target;

    public AlphaAnimation2(Animatable target) {
        this.target = target;
    }

    public boolean parseKeyFrames(XmlPullParser parser) {
        return parse(parser);
    }

    @Override
    public boolean parse(XmlPullParser parser) {
        return skipElement(parser);
    }
}
