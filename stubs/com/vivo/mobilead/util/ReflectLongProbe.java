// Stand-in for the vivo ad SDK's click area lookup of an ad click.
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

public class ReflectLongProbe {
    public static int getClickArea(Context context, AdModel adModel, AdConvertInfo adConvertInfo) {
        return adConvertInfo.area;
    }
}
