// Stand-in for the Zk ad engine's TranslateAnimation.
package com.zk.adengine.lk_animation;

import org.xmlpull.v1.XmlPullParser;

public class TranslateAnimation {
    public void parseKeyFrames(XmlPullParser xmlPullParser) {
    }
}
