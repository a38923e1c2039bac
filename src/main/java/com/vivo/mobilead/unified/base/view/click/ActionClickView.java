/*
 * Turns a tap on an action button into a click record. onClick builds an AdConvertInfo from the
 * screen and view coordinates the base view stored, marks it as a button click of type CLICK and
 * binds it to the tapped view. It then measures that view's effective alpha percent and position
 * through CoverCalculator and reports the record with ClickReporter. Only after reporting does it
 * pass the same record to the click listener, and only if one is set.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.ActionBaseView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.view.CoverCalculator;

public class ActionClickView extends ActionBaseView implements S9View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;
    public ActionClickView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{41609, 187});
        this.secondaryTag = decrypt_string.decrypt(new int[]{12024, 204});
        this.extraTag = decrypt_string.decrypt(new int[]{61803, 94});
    }

    @Override
    public void onClick(View view) {
        // The record is built and reported even when no listener is set, so every tap is reported.
        AdConvertInfo adConvertInfo = new AdConvertInfo().setRawClickX(this.clickRawX)
                .setRawClickY(this.clickRawY).setClickX(this.clickX).setClickY(this.clickY)
                .setButtonClick(true).setClickMode(ClickMode.Type.CLICK).bindView(view);
        adConvertInfo.alpha = CoverCalculator.getEffectiveAlphaPercent(view);
        adConvertInfo.coordinate = CoverCalculator.getViewPositionString(view);
        // Text form of the alpha percent just measured, e.g. 100 gives "100".
        adConvertInfo.alphaText = String.valueOf(adConvertInfo.alpha);
        // The area coordinate reuses the position string measured above, so both fields hold the
        // same text.
        adConvertInfo.areaCoordinate = adConvertInfo.coordinate;
        ClickReporter.report(view, adConvertInfo);
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        DownloadListener2 listener = clickListener;
        if (listener != null) {
            listener.onWidgetClick(view, adConvertInfo);
        }
    }
}
