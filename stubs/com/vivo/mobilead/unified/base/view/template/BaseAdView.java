// Stand-in for the vivo ad SDK's base of the template ad views (host context, scale, bound ad, click listeners, tag layouts).
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.RoundLayout;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

import org.json.JSONObject;

public abstract class BaseAdView extends RelativeLayout {
    public Context hostContext;
    /** Scale of the template against its design size; 1 draws it at its design size. */
    public float density = 1.0f;
    public AdModel adModel;
    public AdParams adParams;
    public ClickListener clickListener;
    public DownloadListener2 adWidgetClickListener;
    public RelativeLayout rootLayout;

    /** The template's click listener: a plain view click or an ad widget click. */
    public interface ClickListener extends View.OnClickListener, DownloadListener2 {
    }

    public BaseAdView(Context context) {
        this(context, null, 0);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.hostContext = context;
    }

    public abstract void bindAd(AdModel adModel, AdParams adParams);

    /** The base view has no button of its own: its button values are empty. */
    public String getBtnAlpha() {
        return "";
    }

    public String getBtnCoordinate() {
        return "";
    }

    public JSONObject getBtnCompntInfo() {
        return new JSONObject();
    }

    public String getDeveloperName(AdAppInfo appInfo) {
        return appInfo == null ? "" : appInfo.getDeveloper();
    }

    public LinearLayout createAppInfoLayout(AdAppInfo appInfo) {
        return new LinearLayout(hostContext);
    }

    public GradientDrawable createRoundBackground(float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        return drawable;
    }

    public RoundLayout createRoundLayout(Context context) {
        return new RoundLayout(context);
    }

    public LinearLayout createBaseLayout(AdModel adModel, AdParams adParams) {
        return createBaseLayout(adModel, adParams, new float[8]);
    }

    /** The ad tag: a rounded layout on the round background. */
    public LinearLayout createBaseLayout(AdModel adModel, AdParams adParams, float[] radii) {
        RoundLayout layout = createRoundLayout(getContext());
        layout.setTagBackground(createRoundBackground(radii));
        return layout;
    }
}
