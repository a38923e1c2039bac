// Stand-in for the vivo ad SDK's ad button styling.
package com.vivo.mobilead.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.model.AdModel;

public class ViewUtils {

    /** A white label on a rounded blue button. */
    public static void applyButtonStyle(Context context, int scene, AdModel adModel, TextView button) {
        button.setTextColor(Color.WHITE);
        button.setBackground(RoundDrawableFactory.create(context, 20, "#456FFF"));
    }

    public static void initView(Context context, int scene, AdModel adModel, TextView button) {
        applyButtonStyle(context, scene, adModel, button);
    }
}
