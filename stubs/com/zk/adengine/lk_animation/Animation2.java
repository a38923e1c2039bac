// Stand-in for the Zk ad engine's Animation2.
package com.zk.adengine.lk_animation;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;

public class Animation2 {
    private boolean paused;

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
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void play() {
    }

    public void start() {
        play();
    }

    public void stop() {
    }

    /** Reads past the element the parser stands on; false when the document ends first. */
    protected boolean skipElement(XmlPullParser parser) {
        try {
            int depth = 1;
            while (depth > 0) {
                int event = parser.next();
                if (event == XmlPullParser.END_DOCUMENT) {
                    return false;
                } else if (event == XmlPullParser.START_TAG) {
                    depth++;
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                }
            }
            return true;
        } catch (org.xmlpull.v1.XmlPullParserException | IOException e) {
            return false;
        }
    }
}
