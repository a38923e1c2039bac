/*
 * Video variant of the full-screen controller: time-up only reports completion with the timestamp,
 * records a trace event and marks a pending replay, with none of the parent's close or end-page
 * choices. The end page is shown when the video finishes or when one is requested. The hidden
 * action sends hidden until both the end page was shown and time-up has happened, and sends closed
 * after that. Volume changes go to the renderer, and ON_DESTROY still releases the controller.
 */
package com.qq.e.comm.plugin.fs.controller;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.callback.biz.LifecycleCallback;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.dynamic.AdReportParams;
import com.qq.e.comm.plugin.dynamic.DynamicActionHandler;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.event.Signal;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;
import com.qq.e.comm.plugin.fs.launch.LaunchReporter;
import com.qq.ads.comm.plugin.util.Logger;
import com.qq.e.dl.gesture.ActionEvent;

public class FullScreenVideoController extends FullScreenController {
    private static final String VIDEO_TAG = "b";

    /**
     * Both flags are set only by later events; their initializers run after the superclass
     * constructor has already registered this class's handlers.
     */
    private boolean shown = false;
    private boolean pendingReplay = false;

    public FullScreenVideoController(Context context, AdInfo3 adData,
                                     AdStrategy adItem) {
        super(context, adData, adItem);
    }

    private void reportReplay() {
        // Reports event code 10012 under this ad's trace id.
        LaunchReporter.getInstance().report(adData.getTraceId(), 10012);
    }

    @Override
    public void onTimeUp(long timestamp) {
        // Non-video ads do nothing at time-up; unlike the parent there is no finished-state check,
        // close or end page here.
        if (adData.isVideoType()) {
            pendingReplay = true;
            callback.videoCompleted().send(timestamp);
            reportReplay();
        }
    }


    @Override
    public void initRenderListener() {
        // Called from the superclass constructor; with no onReset or onStart override here, the
        // parent's play-flag flip and start-to-close handling do not apply.
        renderer.setActionHandler(new DynamicActionHandler(renderer, adData) {
            @Override

            public void reportIfNeeded(ClickRequest request, ActionEvent actionEvent) {
                super.reportIfNeeded(request, actionEvent);
                callback.clicked().send(request);
            }


            @Override
            public void onHidden(ActionEvent actionEvent) {
                super.onHidden(actionEvent);
                Logger.debug(VIDEO_TAG, decrypt_string.decrypt(new int[]{27970, 35, 38, 1, 46, 45, 49, 39}));
                // closes only once both the end page was shown and the time ran out
                Signal target = !shown || !pendingReplay ? callback.hidden() : callback.closed();
                // Example: end page shown but no time-up yet gives hidden; after both, closed.
                target.send();
            }

            @Override
            public void onPause(ActionEvent actionEvent) {
                Logger.debug(VIDEO_TAG, decrypt_string.decrypt(new int[]{47557, 170, 171, 132, 161, 137, 170, 162, 170, 134, 169, 172, 166, 174}));
                callback.paused().send();
            }



            @Override
            public void onRemoved(ActionEvent actionEvent) {
                Logger.debug(VIDEO_TAG, decrypt_string.decrypt(new int[]{43965, 210, 211, 248, 211, 217, 254, 220, 207, 217, 254, 209, 210,
                        206, 216}));
                callback.closed().send();
            }
        });
    }


    @Override
    public void registerCallbacks() {
        // A finished video shows the end page and records it, one of the two conditions the hidden
        // action needs before it closes.
        callback.videoFinished().subscribe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void param) {
                Logger.debug(VIDEO_TAG, decrypt_string.decrypt(new int[]{39359, 208, 209, 241, 208, 201, 218, 211, 243, 222, 204, 203, 239, 222, 216, 218, 252, 211, 214, 220, 212}));
                renderer.showEndPage();
                shown = true;
            }
        });
        callback.volumeChanged().subscribe(new PairCallback<Float>(this) {
            @Override
            public void onEvent(Float volume) {
                // Each volume change goes on fresh params (volume is a plain field build() leaves out).
                renderer.updateState(new AdReportParams().setVolume(volume)
                        .build());
            }
        });
        // Same as the parent's handler, plus recording that the end page was shown.
        callback.endPageRequested().subscribe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void param) {
                renderer.showEndPage();
                shown = true;
            }
        });
        // The parent's registerCallbacks is not called, so the destroy subscription is set up
        // again here.
        ServiceLocator.getOrCreate(adData.getCallbackKey(), LifecycleCallback.class).onLifecycleEvent().subscribe(new PairCallback<LifecycleCallback.Event>(this) {
            @Override
            public void onEvent(LifecycleCallback.Event state) {
                if (LifecycleCallback.Event.ON_DESTROY == state) {
                    release();
                }
            }
        });
    }
}
