// Stand-in for the GDT dynamic-layout host animator (the primary or secondary one a render context holds).
package com.qq.e.dl;

import com.qq.e.comm.plugin.dl.media.MediaContent;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;

public interface Animator2 {

    void bind(Component component, ActionEvent event, DataModel listener);

    void start();

    void stop();

    /** Media content the animator drives; an animator that drives none (the trackers here) ignores it. */
    default void register(MediaContent content) {
    }

    default void unregister(MediaContent content) {
    }

    default void activate() {
    }
}
