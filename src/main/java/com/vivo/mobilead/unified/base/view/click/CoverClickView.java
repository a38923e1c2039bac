/*
 * A cover-style view whose tap, while a click listener is set, first updates the click state. It
 * then builds a CLICK record with cover and alpha rates fixed at -1.0 and NativeManager's jump and
 * area values. The record is reported, and the listener receives it even if building or reporting
 * threw.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.view.CoverBaseView;
import com.vivo.mobilead.util.ClickReporter;

public class CoverClickView extends CoverBaseView implements S9View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;
    public CoverClickView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{18905, 235});
        this.secondaryTag = decrypt_string.decrypt(new int[]{27494, 82});
        this.extraTag = decrypt_string.decrypt(new int[]{22991, 250});
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // Done before the record is built, and skipped entirely when there is no listener.
            updateClickState(clickState);
            // Fallback record passed on if create throws. A failure in the report alone keeps the
            // built record.
            AdConvertInfo adConvertInfo = new AdConvertInfo();
            try {
                adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true,
                        ClickMode.Type.CLICK).setCoverRate(-1.0).setAlphaRate(-1.0)
                        .setHandlerJump(NativeManager.getInstance().handlerJump(view))
                        .setArea(NativeManager.getInstance().getArea(view));
                ClickReporter.report(view, adConvertInfo);
            } catch (Throwable throwable) {
                // ignored
            }
            clickListener.onWidgetClick(view, adConvertInfo);
        }
    }
}
