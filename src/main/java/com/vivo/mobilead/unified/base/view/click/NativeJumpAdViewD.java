/*
 * Close-style ad view that, when clicked, builds a click record with true as the fifth create
 * argument. It adds jump handling and area from NativeManager, reports the record, and then passes
 * it to the listener. Failures while building or reporting are swallowed.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdCloseView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.util.ClickReporter;

public class NativeJumpAdViewD extends AdCloseView implements S2View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{45819, 202});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{9470, 202});
    private String decryptedThird = decrypt_string.decrypt(new int[]{7304, 189});

    public NativeJumpAdViewD(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The default record is passed on if create itself throws.
        AdConvertInfo adClickInfo = new AdConvertInfo();
        // Only Exception is caught. A partial failure leaves the last assigned record, which may
        // lack jump or area data.
        try {
            adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true, ClickMode.Type.CLICK);
            adClickInfo = adClickInfo.setHandlerJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
            ClickReporter.report(v,adClickInfo);
        } catch (Exception ignore) {
        }
        // This runs after the try block whatever its outcome, unless an Error escaped it.
        if(clickListener !=null){
            clickListener.onClick(v,adClickInfo);
        }
    }
}
