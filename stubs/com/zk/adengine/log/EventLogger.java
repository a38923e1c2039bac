// Stand-in for the Zk ad engine's EventLogger.
package com.zk.adengine.log;

import android.content.Context;
import java.util.Map;

public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }
    public void log(Context context, String text, String text2, String text3, String text4, String text5, int value, long time, String text6, String text7, String text8, Map map) {
    }
}
