/*
 * GIF-capable ad view that, when clicked, builds a click record with jump handling and area from
 * NativeManager, reports it, and then passes it to the listener. A failure while building or
 * reporting is swallowed, and the listener still runs.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdGifView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.util.ClickReporter;

/**
 * 带跳转逻辑
 */
public class NativeJumpAdView extends AdGifView implements S3View {

    private String decryptedFirst = decrypt_string.decrypt(new int[]{3850, 57});
    private String decryptedSecond = decrypt_string.decrypt(new int[]{61996, 24});
    private String decryptedThird = decrypt_string.decrypt(new int[]{30390, 131});

    public NativeJumpAdView(Context context, int intTag) {
        super(context, intTag);
    }

    @Override
    public void onClick(View v) {
        // The default instance keeps the listener argument non-null when create throws.
        AdConvertInfo adClickInfo = new AdConvertInfo();
        // Throwable is caught, including Errors. The record keeps its last assigned value, so a
        // failure after create leaves a record without jump or area data.
        try {
            adClickInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, ClickMode.Type.CLICK);
            adClickInfo = adClickInfo.setHandlerJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
            ClickReporter.report(v,adClickInfo);
        } catch (Throwable ignore) {
        }
        // The report is attempted even when no listener is set.
        if(clickListener !=null){
            clickListener.onClick(v,adClickInfo);
        }
    }
}
