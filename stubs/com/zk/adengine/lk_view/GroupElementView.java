// Stand-in for the Zk ad engine's image element view (a bitmap drawn from the layout's source).
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;

import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class GroupElementView extends AnimatedView {
    public AdBitmap adBitmap;

    private String source;

    private String xfermode;

    public GroupElementView(LayoutEngine engine) {
        super(engine);
    }

    public boolean parse(XmlPullParser parser, String endTag) {
        parseAttributes(parser);
        return parseUntilTag(parser, endTag);
    }

    @Override
    public void setSource(String path) {
        this.source = path;
        adBitmap = path == null ? null : engineUtil.resourceLoader.loadBitmap(path, engineUtil.scale, 0);
        postInvalidate();
    }

    public String getXfermode() {
        return xfermode;
    }

    public Bitmap getBitmap() {
        return adBitmap == null ? null : adBitmap.getBitmap();
    }
}
