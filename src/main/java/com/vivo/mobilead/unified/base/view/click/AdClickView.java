/*
 * Handles a tap on a clickable ad view, but only while a click listener is set. It builds a CLICK
 * record from the stored coordinates, with cover and alpha rates fixed at -1.0 and the jump and
 * area values taken from NativeManager for the tapped view. It reports the record, then passes it
 * to the listener.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.ClickBaseView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.util.ClickReporter;

public class AdClickView extends ClickBaseView implements S9View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;
    public AdClickView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{45298, 192});
        this.secondaryTag = decrypt_string.decrypt(new int[]{18435, 55});
        this.extraTag = decrypt_string.decrypt(new int[]{1770, 223});
    }

    @Override
    public void onClick(View view) {
        // Without a listener nothing is built or reported.
        if (clickListener != null) {
            // Fallback record: if create throws, the listener still gets this empty object. If
            // only the report throws, the listener gets the fully built one.
            AdConvertInfo adConvertInfo = new AdConvertInfo();
            try {
                adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true,
                        ClickMode.Type.CLICK).setCoverRate(-1.0).setAlphaRate(-1.0)
                        .setHandlerJump(NativeManager.getInstance().handlerJump(view))
                        .setArea(NativeManager.getInstance().getArea(view));
                ClickReporter.report(view, adConvertInfo);
            } catch (Throwable e) {
                // ignored
            }
            // Runs even when the try block failed, so a listener always hears about the tap.
            clickListener.onWidgetClick(view, adConvertInfo);
        }
    }
}
