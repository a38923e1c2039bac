/*
 * A close-style ad view that turns a tap into a reported CLICK record. It carries the stored
 * coordinates and NativeManager's jump and area values for the tapped view. Reporting happens
 * before, and independent of, the listener check, so a tap is reported even with no listener set.
 * The listener then receives whichever record exists when the try block ends.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.view.AdCloseView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickReporter;

public class ClickableAdView extends AdCloseView implements S9View {
    /**
     * Field initializers run after the super constructor returns, so these tags are not yet set
     * during any base-class setup.
     */
    private String primaryTag = decrypt_string.decrypt(new int[]{22200, 138});
    private String secondaryTag = decrypt_string.decrypt(new int[]{7944, 60});
    private String extraTag = decrypt_string.decrypt(new int[]{36495, 186});

    @Override
    public void onClick(View view) {
        // Kept if create throws. Only Exception is caught here, so an Error from create or report
        // escapes and the listener is not called.
        AdConvertInfo adConvertInfo = new AdConvertInfo();
        try {
            adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true,
                    ClickMode.Type.CLICK)
                    .setHandlerJump(NativeManager.getInstance().handlerJump(view))
                    .setArea(NativeManager.getInstance().getArea(view));
            ClickReporter.report(view, adConvertInfo);
        } catch (Exception e) {
            // ignored
        }
        DownloadListener2 listener = this.clickListener;
        if (listener != null) {
            listener.onWidgetClick(view, adConvertInfo);
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and a
     * default style attribute of 0.
     */
    public ClickableAdView(Context context) {
        this(context, null);
    }

    public ClickableAdView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ClickableAdView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
