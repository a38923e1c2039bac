// Stand-in for the vivo ad SDK's click binder (opens the ad's landing link).
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class ClickBinder {

    /** Opens the ad's link in a browser, then tells the listener of the click. */
    public static void handleClick(Context context, AdModel adModel, DownloadListener2 listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adModel.getLinkInfo().getLinkUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (listener != null) {
            listener.onAdClick(null, new AdConvertInfo());
        }
    }

    /** The ad a view is bound to for clicks. */
    public static class Binding {
        public android.view.View view;
        public AdModel adModel;
        public DownloadListener2 listener;
    }

    /** Binds the view to the ad, reusing the earlier binding when there is one. */
    public static Binding bind(Context context, boolean enabled, android.view.View view, AdModel adModel,
                               Binding binding, DownloadListener2 listener) {
        Binding result = binding != null ? binding : new Binding();
        result.view = view;
        result.adModel = adModel;
        result.listener = enabled ? listener : null;
        return result;
    }

    /** Makes the view report its clicks to the callback as detail clicks; the tip view is kept. */
    public static android.widget.TextView bind(Context context, android.view.View view, android.view.View host,
            AdModel adModel, android.widget.TextView tipView,
            com.vivo.mobilead.unified.base.callback.AdCallback callback) {
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDetailClick();
            }
        });
        return tipView;
    }

    /** Makes the view report its clicks to the expand listener; the tip view is kept. */
    public static android.widget.TextView bind(Context context, android.view.View view, AdModel adModel,
            android.widget.TextView tipView,
            com.vivo.mobilead.unified.base.callback.RewardClickExpandListener listener) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExpandClick(new AdConvertInfo(), 0);
            }
        });
        return tipView;
    }

    /**
     * Puts a click area over the bottom of the container (replacing the earlier one); its clicks go to
     * the listener. A plain image needs none: the container itself is clickable.
     */
    public static android.view.View addClickArea(Context context, android.view.ViewGroup container, boolean plainImage,
                                                 float scale, AdModel adModel, android.view.View previous,
                                                 DownloadListener2 listener) {
        if (previous != null && previous.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) previous.getParent()).removeView(previous);
        }
        if (plainImage) {
            return null;
        }
        return addArea(context, container, (int) (48 * scale), listener);
    }

    /** As addClickArea, for a rounded click area of the given height in dp. */
    public static android.view.View addRoundedClickArea(Context context, android.view.ViewGroup container, AdModel adModel,
                                                        float margin, float radiusX, float radiusY, int heightDp,
                                                        android.view.View previous, DownloadListener2 listener) {
        if (previous != null && previous.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) previous.getParent()).removeView(previous);
        }
        return addArea(context, container, DensityUtils.dip2px(context, heightDp), listener);
    }

    private static android.view.View addArea(Context context, android.view.ViewGroup container, int height,
                                             DownloadListener2 listener) {
        android.view.View area = new android.view.View(context);
        area.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(v, new AdConvertInfo());
            }
        });
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(area, params);
        return area;
    }

    /** An ad layout (the app's info row) can be bound for app download ads. */
    public static boolean canBindAdLayout(Context context, android.view.ViewGroup container, AdModel adModel) {
        return AdTypeUtils.isAppAd(adModel);
    }

    /** Adds the app's name as a clickable row (replacing the earlier one); its clicks go to the listener. */
    public static android.view.View bindAdLayout(Context context, android.view.ViewGroup container,
                                                 android.view.ViewGroup.LayoutParams params, AdModel adModel,
                                                 int textSize, android.view.View previous, DownloadListener2 listener) {
        if (previous != null && previous.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) previous.getParent()).removeView(previous);
        }
        android.widget.TextView row = new android.widget.TextView(context);
        row.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        row.setText(adModel.getAppInfo().getAppName());
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(v, new AdConvertInfo());
            }
        });
        container.addView(row, params);
        return row;
    }

    /** As addRoundedClickArea, for a click area of the given height over the bottom of the layout. */
    public static android.view.View bindClickArea(Context context, android.view.ViewGroup container, AdModel adModel,
                                                  float margin, float height, android.view.View previous,
                                                  DownloadListener2 listener) {
        if (previous != null && previous.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) previous.getParent()).removeView(previous);
        }
        return addArea(context, container, (int) height, listener);
    }

    public static android.view.View bindInfoArea(Context context, android.view.ViewGroup container, AdModel adModel,
                                                 float margin, float height, android.view.View previous,
                                                 DownloadListener2 listener) {
        return bindClickArea(context, container, adModel, margin, height, previous, listener);
    }

    /** Binds the view to the ad for clicks, reusing the earlier binding when there is one. */
    public static Binding bind(Context context, android.view.View view, AdModel adModel, Binding binding,
                               DownloadListener2 listener) {
        return bind(context, true, view, adModel, binding, listener);
    }

    public static android.view.View bindMaterialArea(Context context, android.view.ViewGroup container, boolean plainImage, float scale, AdModel adModel, android.view.View previous, DownloadListener2 listener) {
        return addClickArea(context, container, plainImage, scale, adModel, previous, listener);
    }

    public static android.view.View bindCoverArea(Context context, android.view.ViewGroup container, AdModel adModel, float margin, float radiusX, float radiusY, int heightDp, android.view.View previous, DownloadListener2 listener) {
        return addRoundedClickArea(context, container, adModel, margin, radiusX, radiusY, heightDp, previous, listener);
    }

}
