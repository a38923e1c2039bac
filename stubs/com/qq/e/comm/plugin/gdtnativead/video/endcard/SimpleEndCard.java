// Stand-in for the GDT SDK's end card page of a native video ad (a web view on the ad's end card url).
package com.qq.e.comm.plugin.gdtnativead.video.endcard;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.qq.e.comm.plugin.adinfo.VideoAd;

public class SimpleEndCard implements EndCardView {

    private final WebView view;

    public SimpleEndCard(Context context, VideoAd ad) {
        view = new WebView(context);
        view.setVisibility(View.GONE);
        view.loadUrl(ad.getEndcardUrl());
    }

    @Override
    public View getView() {
        return view;
    }
}
