// Stand-in for the vivo ad SDK's click policy (an ad card is clickable once it has an ad).
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class ClickPolicy {

    public static boolean canClick(AdModel adModel) {
        return adModel != null;
    }

    public static boolean isCardClickable(AdModel adModel) {
        return canClick(adModel);
    }

    public static boolean isBgClickable(AdModel adModel) {
        return canClick(adModel);
    }
}
