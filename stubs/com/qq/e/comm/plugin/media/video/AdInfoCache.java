// Stand-in for the GDT SDK's frame that holds a video ad's rendered view.
package com.qq.e.comm.plugin.media.video;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class AdInfoCache extends FrameLayout {

    private final JSONObject renderConfig;

    public AdInfoCache(Context context, JSONObject renderConfig) {
        super(context);
        this.renderConfig = renderConfig;
    }
}
