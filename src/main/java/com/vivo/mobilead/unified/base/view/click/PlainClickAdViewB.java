/*
 * Click view that only reports a click, tagged S7View. It builds a record from the touch
 * coordinates, attaches the clicked view, reports it, and then passes it to the listener.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.unified.base.view.click.AdClickView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 只上报点击
 */
public class PlainClickAdViewB extends AdClickView implements S7View {

    private String decryptedThird = decrypt_string.decrypt(new int[]{31471, 219});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{6331, 142});
    private String decryptedFirst = decrypt_string.decrypt(new int[]{31179, 250});

    public PlainClickAdViewB(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdConvertInfo adClickInfo;
        // Nothing is caught here, so an exception from create or setView leaves onClick before the
        // report and the listener.
        adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.Type.CLICK).setView(v);
        // A throw during reporting also skips the listener call below.
        ClickReporter.report(v, adClickInfo);
        if(clickListener !=null){
            clickListener.onClick(v, adClickInfo);
        }
    }
}
