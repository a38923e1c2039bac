/*
 * Turns bridge calls into FullScreenVideoAdInteractionListener callbacks. Codes 131101 to 131105
 * map to show, bar click, close, video complete and skip, the same codes FullScreenVideoEvents
 * sends.
 */
package com.bytedance.sdk.openadsdk.st.fullscreen.listener;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.value.set.ValueSetBuilder;

public class FullScreenVideoBridge implements Bridge {

    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    private ValueSet valueSet;

    public FullScreenVideoBridge(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int code, ValueSet args, Class<T> ret) {
        // With a null listener the call returns at once, so dispatch is skipped as well.
        if(listener==null){
            return null;
        }

        switch (code) {
            case 131101:
                listener.onAdShow();
                break;
            case 131102:
                listener.onAdVideoBarClick();
                break;
            case 131103:
                listener.onAdClose();
                break;
            case 131104:
                listener.onVideoComplete();
                break;
            case 131105:
                listener.onSkippedVideo();
                break;
            // An unknown code fires no callback but still reaches dispatch.
            default:
                break;
        }

        dispatch(code, args, ret);

        // The method always returns null, whatever type ret names.
        return null;
    }

    /**
     * An empty hook that runs after the switch whenever a listener is set; a subclass can override
     * it to see each code along with its arguments.
     */
    public void dispatch(int code, ValueSet args, Class ret) {
        // 默认空实现
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
