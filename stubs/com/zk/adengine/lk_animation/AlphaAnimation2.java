// Stand-in for the Zk ad engine's AlphaAnimation2.
package com.zk.adengine.lk_animation;

import org.xmlpull.v1.XmlPullParser;

public class AlphaAnimation2 {
    public void parseKeyFrames(XmlPullParser xmlPullParser) {
    }
}
