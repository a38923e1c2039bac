// Stand-in for the vivo ad SDK's binder of an ad's title and button text.
package com.vivo.mobilead.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.model.AdModel;

public class AdTextBinder {

    /** The title shows the app's name (or, for other ads, the ad's title), the button the ad's button text. */
    public static void bind(Context context, AdModel adModel, TextView titleView, String sourceTag, TextView buttonView,
                            View host, RoundDrawableFactory.Style style, int maxLines) {
        if (adModel == null) {
            return;
        }
        titleView.setText(AdTypeUtils.isAppAd(adModel) ? adModel.getAppInfo().getAppTitle() : AdInfoUtils.getTitle(adModel));
        titleView.setMaxLines(maxLines);
        buttonView.setText(AdInfoUtils.getButtonText(context, adModel));
    }

    /** The name view keeps the given name (or shows the ad's title), the button the ad's button text. */
    public static void bindTexts(Context context, AdModel adModel, TextView nameView, String name, TextView buttonView,
                                 View host) {
        if (adModel == null) {
            return;
        }
        nameView.setText(name != null && !name.isEmpty() ? name : AdInfoUtils.getTitle(adModel));
        buttonView.setText(AdInfoUtils.getButtonText(context, adModel));
    }

    /** Shows the title at 14dp times the scale. */
    public static void bindTitle(Context context, AdModel adModel, TextView titleView, String title, float scale) {
        titleView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 14 * scale);
        titleView.setText(title);
    }

    public static void bindTitle(Context context, AdModel adModel, TextView titleView, String title) {
        titleView.setText(title);
    }

    public static void bindName(Context context, AdModel adModel, TextView titleView, String title, float scale) {
        bindTitle(context, adModel, titleView, title, scale);
    }
}
