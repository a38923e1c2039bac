/*
 * GIF-capable view that only reports a click: it creates a record from the touch coordinates,
 * attaches the clicked view, reports it and passes it to the listener. Exceptions are not caught.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdGifView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 只上报点击
 */
public class PlainClickAdViewC extends AdGifView implements S7View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{26632, 57});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{42895, 187});
    private String decryptedThird = decrypt_string.decrypt(new int[]{48935, 18});

    public PlainClickAdViewC(Context context, int intTag) {
        super(context, intTag);
    }

    @Override
    public void onClick(View v) {
        AdConvertInfo adClickInfo;
        // An exception from create or setView propagates, and then neither the report nor the
        // listener call happens.
        adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.Type.CLICK).setView(v);
        // Reporting runs before the listener, so a failure here stops the listener call.
        ClickReporter.report(v,adClickInfo);
        if(clickListener !=null){
            clickListener.onClick(v,adClickInfo);
        }
    }
}
