// Stand-in for the Zk ad engine's UnlockText.
package com.zk.adengine.lk_view;

import org.xmlpull.v1.XmlPullParser;

public class UnlockText {
    private GroupView parentGroup;

    private Object tag;

    public boolean parse(XmlPullParser xmlPullParser, String text) {
        return false;
    }

    public String getName() {
        return null;
    }

    public void setTag(Object object) {
        this.tag = object;
    }

    public void setParentGroup(GroupView groupView) {
        this.parentGroup = groupView;
    }
}
