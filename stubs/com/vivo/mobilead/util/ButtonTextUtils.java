// Stand-in for the vivo ad SDK's action button text by ad kind.
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.click.ButtonInfoView;

public class ButtonTextUtils {
    public static void apply(Context context, int btnStyle, AdModel adModel, ButtonInfoView button) {
        if (button != null && adModel != null) {
            button.setText(adModel);
        }
    }
}
