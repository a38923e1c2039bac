/*
 * Click view that only reports a click: it builds a record from the touch coordinates, attaches
 * the clicked view, reports it and passes it to the listener. There is no jump or area lookup and
 * no exception handling.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.unified.base.view.click.AdClickView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 只上报点击
 */
public class PlainClickAdView extends AdClickView implements S8View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{64932, 149});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{48915, 32});
    private String decryptedThird = decrypt_string.decrypt(new int[]{4762, 175});

    public PlainClickAdView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdConvertInfo adClickInfo;
        // An exception from create or setView ends onClick here, so neither the report nor the
        // listener call happens.
        adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.Type.CLICK).setView(v);
        // Reporting comes first, so the listener only sees records that were reported without
        // throwing.
        ClickReporter.report(v,adClickInfo);
        if(clickListener !=null){
            clickListener.onClick(v, adClickInfo);
        }
    }
}
