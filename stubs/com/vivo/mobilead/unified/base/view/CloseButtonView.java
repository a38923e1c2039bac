// Stand-in for the vivo ad SDK's close row under an ad dialog (a close button).
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vivo.ad.model.AdModel;

public class CloseButtonView extends LinearLayout {
    private final ImageView closeView;
    private AdModel adModel;
    private String positionId;

    public CloseButtonView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        closeView = new ImageView(context);
        addView(closeView);
    }

    public CloseButtonView(Context context, boolean showClose) {
        this(context);
        closeView.setVisibility(showClose ? VISIBLE : GONE);
    }

    public void bind(AdModel adModel, boolean showClose, String positionId) {
        this.adModel = adModel;
        this.positionId = positionId;
        closeView.setVisibility(showClose ? VISIBLE : GONE);
    }

    public void bindDetail(AdModel adModel, String positionId) {
        this.adModel = adModel;
        this.positionId = positionId;
    }

    public void useLandscapeLayout() {
        setOrientation(HORIZONTAL);
    }

    public void usePortraitLayout() {
        setOrientation(VERTICAL);
    }

    /** Close row laid out along the bottom edge. */
    public void applyBottomStyle() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    public void applyPortraitStyle() {
        usePortraitLayout();
    }

    public void bindAdModel(AdModel adModel, boolean showClose, String positionId) {
        bind(adModel, showClose, positionId);
    }
}
