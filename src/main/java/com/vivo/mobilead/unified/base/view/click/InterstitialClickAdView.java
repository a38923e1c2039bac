/*
 * Interstitial-style view on a rounded click layout that, when clicked, reports a click record
 * carrying the clicked view and then passes it on. It does not ask NativeManager for jump or area
 * data.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.unified.interstitial.rounded.RoundedClickLayout;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 插屏样式 只上报点击
 */
public class InterstitialClickAdView extends RoundedClickLayout implements S7View {
    private String decryptedFirst = decrypt_string.decrypt(new int[]{26727, 86});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{16757, 65});
    private String decryptedThird = decrypt_string.decrypt(new int[]{20415, 138});

    public InterstitialClickAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Nothing here is guarded, so an exception from create or setView leaves onClick before
        // the report and the listener.
        AdConvertInfo adClickInfo = AdConvertInfo.create(this.clickRawX, this.clickRawY, this.clickX, this.clickY, false, ClickMode.Type.CLICK).setView(v);
        // Reporting comes first, so a throw here also stops the listener call.
        ClickReporter.report(v,adClickInfo);
        if(clickListener !=null){
            clickListener.onClick(v,adClickInfo);
        }
    }
}
