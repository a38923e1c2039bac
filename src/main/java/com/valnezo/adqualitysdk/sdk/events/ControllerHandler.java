/*
 * Routes messages queued on the supplied Looper: code 1 calls the controller's static tick handler
 * with the stored owner, on that Looper's thread.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ControllerHandler extends Handler {
    private PlaybackController owner;
    public ControllerHandler(PlaybackController pc, Looper looper) {
        super(looper);
        owner = pc;
    }
    @Override
    public final void handleMessage(Message msg){
        switch(msg.what){
            case 1:
                PlaybackController.handleTick(owner);
                return;
            // Any other code falls through to the base Handler.
            default:
                super.handleMessage(msg);
        }
    }
}
