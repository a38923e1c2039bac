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
}
