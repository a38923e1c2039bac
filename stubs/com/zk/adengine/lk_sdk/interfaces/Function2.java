// Stand-in for the Zk ad engine's Function2.
package com.zk.adengine.lk_sdk.interfaces;

import org.xmlpull.v1.XmlPullParser;

import com.zk.adengine.lk_animation.Animation2;

public class Function2 {
    public Void apply(XmlPullParser input) {
        return null;
    }

    public Float apply(Float v) {
        return null;
    }

    public Animation2 apply(String v) {
        return null;
    }

    public Float apply(Float v) {
        return null;
    }

    public Animation2 apply(String v) {
        return null;
    }

    public Void apply(XmlPullParser parser) {
        return null;
    }
    public Float apply(Float v) {
        return null;
    }

    public Animation2 apply(String v) {
        return null;
    }

    public Void apply(XmlPullParser parser) {
        return null;
    }
}
