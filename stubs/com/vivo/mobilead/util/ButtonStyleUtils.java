// Stand-in for the vivo ad SDK's ad button styling; hands on to ViewUtils.
package com.vivo.mobilead.util;

import android.content.Context;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;

public class ButtonStyleUtils {
    public static void applyButtonStyle(Context context, int scene, AdModel adModel, TextView button) {
        ViewUtils.applyButtonStyle(context, scene, adModel, button);
    }
}
