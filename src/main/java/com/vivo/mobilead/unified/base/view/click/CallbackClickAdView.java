/*
 * Click view that reports a click and returns it through the listener, but only when a listener is
 * set. Without a listener, onClick does nothing at all, and even handleClick is skipped.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.unified.base.view.BaseClickAdView;
import com.vivo.mobilead.util.ClickReporter;

/**
 *  只上报点击且通过CallBack返回
 */
public class CallbackClickAdView extends BaseClickAdView implements S2View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{21468, 237});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{54932, 160});
    private String decryptedThird = decrypt_string.decrypt(new int[]{36480, 181});

    public CallbackClickAdView(Context context) {
        this(context, null);
    }

    /**
     * Passes 0 as the default style attribute to the three-argument constructor.
     */
    public CallbackClickAdView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CallbackClickAdView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        // This guard covers reporting too, so clicks made before a listener is attached are
        // neither handled nor reported.
        if(clickListener != null){
            // The inherited handleClick runs before the record is built or reported.
            handleClick(v);
            AdConvertInfo adClickInfo = new AdConvertInfo();
            // Throwable is caught, so a failure in create, NativeManager or report still ends in a
            // listener call. The record may be the empty default or partly filled.
            try {
                // The record sets type 1 and ratio -1 on top of the coordinates and the true flag.
                adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true, ClickMode.Type.CLICK)
                        .setType(1).setRatio(-1d).setRatio(-1d);
                adClickInfo = adClickInfo.setArea(NativeManager.getInstance().getArea(v)).setHandlerJump(NativeManager.getInstance().handlerJump(v));
                ClickReporter.report(v,adClickInfo);
            } catch (Throwable ignore) {}
            // This runs whether or not the try block failed.
            clickListener.onClick(v,adClickInfo);
        }
    }
}
