// Stand-in for the Zk ad engine's text element view.
package com.zk.adengine.lk_view;

import android.widget.TextView;

import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class UnlockText extends AnimatedView {
    private final TextView textView;

    public UnlockText(LayoutEngine engine) {
        super(engine);
        textView = new TextView(engine.context);
        addView(textView);
    }

    public boolean parse(XmlPullParser parser, String endTag) {
        parseAttributes(parser);
        return parseUntilTag(parser, endTag);
    }
}
