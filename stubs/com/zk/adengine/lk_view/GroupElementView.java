// Stand-in for the Zk ad engine's GroupElementView.
package com.zk.adengine.lk_view;

import org.xmlpull.v1.XmlPullParser;

import android.graphics.Bitmap;

public class GroupElementView {
    private GroupView parentGroup;

    private Object tag;

    private String source;

    public void setSource(String text) {
        this.source = text;
    }

    public boolean parse(XmlPullParser xmlPullParser, String text) {
        return false;
    }

    public String getName() {
        return null;
    }

    public void postInvalidate() {
    }

    public Object adBitmap;

    public void invalidate() {
    }

    public boolean getXfermode() {
        return false;
    }

    public void setTag(Object object) {
        this.tag = object;
    }

    public void setParentGroup(GroupView groupView) {
        this.parentGroup = groupView;
    }

    public Object widthExpr;

    public Object heightExpr;

    public Bitmap getBitmap() {
        return null;
    }

    public Object bounds;

    public String getTranslationX() {
        return null;
    }

    public String getTranslationY() {
        return null;
    }
}
