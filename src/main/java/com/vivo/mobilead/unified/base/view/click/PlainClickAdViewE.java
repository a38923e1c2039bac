/*
 * Click view that only reports a click, tagged S1View. It builds a record from the touch
 * coordinates, attaches the clicked view, reports it and passes it to the listener, with no
 * exception handling.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.unified.base.view.click.AdClickView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 只上报点击
 */
public class PlainClickAdViewE extends AdClickView implements S1View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{4297, 248});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{43961, 139});
    private String decryptedThird = decrypt_string.decrypt(new int[]{28977, 5});

    public PlainClickAdViewE(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        AdConvertInfo adClickInfo;
        // If create or setView throws, onClick ends before the report and the listener call.
        adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.Type.CLICK).setView(v);
        // Reporting comes before the listener, so a throw here skips the listener call.
        ClickReporter.report(v, adClickInfo);
        if(clickListener !=null){
            clickListener.onClick(v, adClickInfo);
        }
    }
}
