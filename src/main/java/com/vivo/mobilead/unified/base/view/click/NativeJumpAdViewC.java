/*
 * Shape-based ad view that, when clicked, builds a click record, adds jump handling and area from
 * NativeManager, reports it and then passes it to the listener. It has two constructors: one takes
 * an int tag and one takes a float array. Each fills the three string fields with its own decoded
 * values after the superclass constructor returns.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdShapeView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.ClickReporter;

public class NativeJumpAdViewC extends AdShapeView implements S8View {

    /**
     * These fields are assigned only in the constructors, after super, so they are still null
     * while the superclass constructor runs.
     */
    private String decryptedFirst;
    private String decryptedSecond;
    private String decryptedThird;

    public NativeJumpAdViewC(Context context, int intTag) {
        super(context, intTag);

        this.decryptedFirst = decrypt_string.decrypt(new int[]{21096, 89});
        this.decryptedSecond = decrypt_string.decrypt(new int[]{5938, 1});
        this.decryptedThird = decrypt_string.decrypt(new int[]{28874, 255});
    }

    /**
     * The float array goes straight to the AdShapeView constructor.
     */
    public NativeJumpAdViewC(Context context, float[] webData) {
        super(context, webData);

        this.decryptedFirst = decrypt_string.decrypt(new int[]{34810, 203});
        this.decryptedSecond = decrypt_string.decrypt(new int[]{51018, 121});
        this.decryptedThird = decrypt_string.decrypt(new int[]{25755, 174});
    }

    @Override
    public void onClick(View v) {
        // The default record keeps the listener argument non-null if create throws.
        AdConvertInfo adClickInfo = new AdConvertInfo();
        // Only Exception is caught. If a NativeManager call or report throws, the listener gets
        // the record as far as it was built, and an Error skips the listener entirely.
        try {
            adClickInfo =  AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.Type.CLICK);
            adClickInfo = adClickInfo.setHandlerJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
            ClickReporter.report(v,adClickInfo);
        } catch (Exception ignore) {}
        // The listener is optional, and the click is reported without one.
        if(clickListener !=null){
            clickListener.onClick(v,adClickInfo);
        }
    }
}
