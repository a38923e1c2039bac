// Stand-in for the GDT SDK's video ad view that a player builds: shows the ad, loads it and reports the result.
package com.qq.e.comm.plugin.video;

import android.app.Activity;
import android.view.View;

public interface VideoRenderer {

    interface Listener {
        void onLoaded(VideoAdPresenter presenter);

        void onError(int code);
    }

    View getView();

    void setActivity(Activity activity);

    VideoAdPresenter getPresenter();

    void onLoadResult(boolean autoStart);

    void destroy();
}
