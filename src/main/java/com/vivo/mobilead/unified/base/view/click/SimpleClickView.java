/*
 * A simple ad view whose tap builds a CLICK record bound to the tapped view, reports it and passes
 * it to the click listener if one is set.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.SimpleBaseView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickReporter;

public class SimpleClickView extends SimpleBaseView implements S3View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;
    public SimpleClickView(Context context) {
        super(context);
        primaryTag = decrypt_string.decrypt(new int[]{22285, 62});
        this.secondaryTag = decrypt_string.decrypt(new int[]{3574, 194});
        this.extraTag = decrypt_string.decrypt(new int[]{58574, 251});
    }

    @Override
    public void onClick(View view) {
        // Nothing is caught here. If create, bindView or the report throws, the exception leaves
        // onClick and the listener is not called.
        AdConvertInfo adConvertInfo = AdConvertInfo.create(this.clickRawX, this.clickRawY,
                this.clickX, this.clickY, false, ClickMode.Type.CLICK).bindView(view);
        ClickReporter.report(view, adConvertInfo);
        DownloadListener2 listener = this.clickListener;
        if (listener != null) {
            listener.onWidgetClick(view, adConvertInfo);
        }
    }
}
