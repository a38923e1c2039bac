// Stand-in for the vivo union SDK's device facts.
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;

import com.vivo.unionsdk.open.AppIdsUpdater;
import com.vivo.unionsdk.open.IdInfo;

public class Device {
    /** The advertising ids (OAID/VAID) need the vendor id service, which is absent here. */
    public static boolean isSupportVaid() {
        return false;
    }

    public static String getProductName() {
        return Build.MODEL;
    }

    public static IdInfo getDeviceAvalidIds(Context context) {
        return new IdInfo();
    }

    /** The ids are ready at once here; the updater is told on the calling thread. */
    public static void getDeviceIdsWithCallback(Context context, AppIdsUpdater updater) {
        updater.OnIdsAvalid(getDeviceAvalidIds(context));
    }
}
