/*
 * A clickable button view that also answers ButtonInfoCallback queries about its ad, its close
 * control and itself. The ad and close getters return fixed decoded strings and a constant 0. Only
 * the two button getters measure this view, through CoverCalculator, each time they are called. A
 * tap updates the click state and builds a CLICK record with click scene 1, plus NativeManager's
 * area and jump values for the tapped view. The record is then reported and handed to the
 * listener.
 */
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.mobilead.listener.ButtonInfoCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S4View;
import com.vivo.mobilead.unified.base.view.CoverBaseView;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.view.CoverCalculator;

public class ButtonInfoView extends CoverBaseView implements S4View, ButtonInfoCallback {
    private String primaryTag;
    private String secondaryTag;
    private String extraTag;

    @Override
    public String getAdAreaCover() {
        return decrypt_string.decrypt(new int[]{60049});
    }

    @Override
    public String getAdAlpha() {
        return decrypt_string.decrypt(new int[]{29608});
    }

    @Override
    public int getCloseAlpha() {
        // A constant 0, unlike the button alpha, which is measured on each call.
        return 0;
    }

    @Override
    public String getCloseAreaCover() {
        return decrypt_string.decrypt(new int[]{31346});
    }

    @Override
    public String getCloseCoordinate() {
        return decrypt_string.decrypt(new int[]{21231});
    }

    @Override
    public String getAdCoordinate() {
        return decrypt_string.decrypt(new int[]{37104});
    }

    @Override
    public String getBtnCoordinate() {
        // Measured on each call, so it follows the view's current layout position.
        return CoverCalculator.getViewPositionString(this);
    }

    @Override
    public String getBtnAlpha() {
        // Alpha percent converted to text, e.g. 50 gives "50".
        return String.valueOf(CoverCalculator.getEffectiveAlphaPercent(this));
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // The click state is updated before the record is built, and only when a listener is
            // set.
            updateClickState(clickState);
            // Fallback record used if create throws. A failure in the report alone still leaves
            // the built record in place.
            AdConvertInfo adConvertInfo = new AdConvertInfo();
            try {
                adConvertInfo = AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, true,
                        ClickMode.Type.CLICK).setAlphaRate(-1.0)
                        .setCoverRate(-1.0).setClickScene(1).setArea(NativeManager.getInstance().getArea(view))
                        .setHandlerJump(NativeManager.getInstance().handlerJump(view));
                ClickReporter.report(view, adConvertInfo);
            } catch (Throwable throwable) {
                // ignored
            }
            // Reached even after a caught failure, so the listener is called once per tap.
            clickListener.onWidgetClick(view, adConvertInfo);
        }
    }

    public ButtonInfoView(Context context) {
        super(context);
        this.primaryTag = decrypt_string.decrypt(new int[]{54647, 70});
        this.secondaryTag = decrypt_string.decrypt(new int[]{5049, 139});
        this.extraTag = decrypt_string.decrypt(new int[]{64481, 210});
    }
}
