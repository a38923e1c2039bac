/*
 * A GIF ad view whose tap builds a CLICK record with false as the fifth argument, plus
 * NativeManager's jump and area values. It reports that record, then forwards it to the click
 * listener when one is set. Reporting runs whether or not a listener exists.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdGifView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickReporter;

public class IntClickView extends AdGifView implements S9View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;
    public IntClickView(Context context, int i) {
        super(context, i);
        this.primaryTag = decrypt_string.decrypt(new int[]{8973, 63});
        this.secondaryTag = decrypt_string.decrypt(new int[]{10587, 111});
        this.extraTag = decrypt_string.decrypt(new int[]{4920, 13});
    }

    @Override
    public void onClick(View view) {
        // Used when create throws. Only Exception is caught, so an Error skips the listener call.
        AdConvertInfo adConvertInfo = new AdConvertInfo();
        try {
            adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false,
                    ClickMode.Type.CLICK)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            ClickReporter.report(view, adConvertInfo);
        } catch (Exception e) {
            // ignored
        }
        DownloadListener2 listener = clickListener;
        if (listener != null) {
            listener.onWidgetClick(view, adConvertInfo);
        }
    }
}
