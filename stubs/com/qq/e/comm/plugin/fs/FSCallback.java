// Stand-in for the GDT SDK's per-position full-screen ad callback (click, close and complete events).
package com.qq.e.comm.plugin.fs;

import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.event.Signal;
import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.RegistryItem;

public interface FSCallback extends RegistryItem {

    Signal<ClickRequest> clickEvent();

    Signal<Void> closeEvent();

    default Signal<ClickRequest> clicked() {
        return clickEvent();
    }

    default Signal<Void> closed() {
        return closeEvent();
    }

    CallbackChannel<Void> completeEvent();

    Signal<Long> videoCompleted();

    Signal<Void> timeUp();

    Signal<Void> hidden();

    Signal<Void> paused();

    Signal<Void> endPageRequested();

    Signal<Void> videoFinished();

    Signal<Float> volumeChanged();
}
