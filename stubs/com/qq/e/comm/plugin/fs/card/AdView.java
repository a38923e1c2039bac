// Stand-in for the GDT SDK's full-screen page view (the web or native page shown over the video).
package com.qq.e.comm.plugin.fs.card;

import android.view.ViewGroup;

import com.qq.e.comm.plugin.video2.AdEventType;

public interface AdView {

    void attachTo(ViewGroup viewGroup);

    void setListener(PageListener listener);

    void show();

    void hide();

    /** True when the page takes the player event. */
    boolean onAdEvent(AdEventType type, long duration, long progress);

    void onRetry();

    void onDestroy();

    /** The pages here take no tap on the video. */
    default void handleVideoClick() {
    }

    /** Back to before the page was shown. */
    default void reset() {
        hide();
    }
}
