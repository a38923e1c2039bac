// Stand-in for the Zk ad engine's Animation2.
package com.zk.adengine.lk_animation;

import org.xmlpull.v1.XmlPullParser;

public class Animation2 {
    public long getDuration() {
        return 0L;
    }

    public void update(long timestamp) {
    }

    public boolean parse(XmlPullParser parser) {
        return false;
    }

    public void reset() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void play() {
    }

    public void stop() {
    }
}
