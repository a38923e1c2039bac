/*
 * A GIF ad view whose tap builds a CLICK record with false as the fifth argument, plus
 * NativeManager's jump and area values for the tapped view. It reports that record, then passes it
 * to the click listener if one is set. Any Throwable from building or reporting is swallowed, so
 * the listener still runs.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdGifView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickReporter;

public class ExpandClickView extends AdGifView implements S1View {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;

    public ExpandClickView(Context context, int i) {
        super(context, i);
        this.primaryTag = decrypt_string.decrypt(new int[]{20231, 54});
        this.secondaryTag = decrypt_string.decrypt(new int[]{58048, 242});
        this.extraTag = decrypt_string.decrypt(new int[]{61149, 233});
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Default used when create throws, so the listener never receives null.
        AdConvertInfo adConvertInfo = new AdConvertInfo();
        try {
            adConvertInfo = AdConvertInfo.create(this.clickRawX, this.clickRawY, this.clickX, this.clickY,
                    false, ClickMode.Type.CLICK)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            ClickReporter.report(view, adConvertInfo);
        } catch (Throwable e) {
            // ignored
        }
        // Read once into a local so the check and the call see the same listener.
        DownloadListener2 listener = this.clickListener;
        if (listener != null) {
            listener.onWidgetClick(view, adConvertInfo);
        }
    }
}
