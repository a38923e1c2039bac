package com.vivo.mobilead.identifier.honor;

import android.content.Context;

import com.common.decrypt_string;
import com.hihonor.ads.identifier.AdvertisingIdClient;

/**
 * Reads the ad identifier from the Honor AdvertisingIdClient.
 */
public class AdvertisingIdHelper {

    /**
     * 调用OA获取ADID
     * @return ADID string
     */
    public static String getAdvertisingId(Context context) {

        String advertisingId;
        // Any Throwable, including a missing SDK class, yields the decrypted fallback instead of
        // an exception.
        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id;
        } catch(Throwable e){
            advertisingId = decrypt_string.decrypt(new int[]{24653});
        }
        return advertisingId;
    }

}
