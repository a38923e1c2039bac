/*
 * Relays video playback events arriving through the Bridge interface to a video ad listener, one
 * listener method per numeric code from 152101 to 152108. Codes that carry data unpack it by
 * position: two ints for the error event, two longs for progress. The onCallFinished hook runs
 * after each call that had a listener, and values exposes a ValueSet only assigned in the
 * constructor.
 */
package com.bytedance.sdk.openadsdk.adlistener.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.value.set.ValueSetBuilder;

public class ExpressVideoBridge implements Bridge {

    private final TTNativeExpressAd.ExpressVideoAdListener listener;

    private ValueSet valueSet;

    public ExpressVideoBridge(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> returnType) {
        if (listener == null) return null;
        switch (type) {
            case 152101:
                listener.onVideoLoad();
                break;
            case 152102:
                int errInt1 = args.intValue(0);
                int errInt2 = args.intValue(1);
                listener.onVideoError(errInt1, errInt2);
                break;
            case 152103:
                listener.onVideoAdStartPlay();
                break;
            case 152104:
                listener.onVideoAdPaused();
                break;
            case 152105:
                listener.onVideoAdContinuePlay();
                break;
            // Index 0 is passed as progress and index 1 as duration; a ValueSet holding 3000 and
            // 15000 becomes onProgressUpdate(3000, 15000).
            case 152106:
                long progress = args.longValue(0);
                long duration = args.longValue(1);
                listener.onProgressUpdate(progress, duration);
                break;
            case 152107:
                listener.onVideoAdComplete();
                break;
            case 152108:
                listener.onClickRetry();
                break;
        }

        //other tasks
        onCallFinished(type, args, returnType);

        return null;
    }

    public void onCallFinished(int type, ValueSet args, Class returnType) {

    }


    @Override
    public ValueSet values() {
        return valueSet;
    }
}
