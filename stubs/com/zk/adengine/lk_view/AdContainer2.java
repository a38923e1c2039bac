// Stand-in for the Zk ad engine's shape element view.
package com.zk.adengine.lk_view;

import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class AdContainer2 extends AnimatedView {
    public AdContainer2(LayoutEngine engine) {
        super(engine);
    }

    public boolean parse(XmlPullParser parser, String endTag) {
        parseAttributes(parser);
        return parseUntilTag(parser, endTag);
    }
}
