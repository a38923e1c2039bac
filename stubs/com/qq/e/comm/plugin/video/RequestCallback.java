// Stand-in for the GDT SDK's click listener of a video ad's requester.
package com.qq.e.comm.plugin.video;

import android.content.Context;

import com.qq.e.comm.plugin.chain.listener.DefaultClickListener;

public class RequestCallback extends DefaultClickListener {
    private final AdRequester requester;
    private final Context context;
    private final VideoPlayer player;

    public RequestCallback(AdRequester requester, Context context, VideoPlayer player) {
        this.requester = requester;
        this.context = context;
        this.player = player;
    }
}
