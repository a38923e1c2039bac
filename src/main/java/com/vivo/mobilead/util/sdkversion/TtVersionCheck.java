/*
 * Reports whether the ad manager's SDK version equals one fixed expected value returned by
 * decrypt_string.decrypt.
 */
package com.vivo.mobilead.util.sdkversion;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.common.decrypt_string;

public class TtVersionCheck {

    public static boolean checkVersion(){
        String ttVersion = TTAdSdk.getAdManager().getSDKVersion();
        String sig_ttVersion = decrypt_string.decrypt(new int[]{63384,174,182,172,182,174,182,174});
        // Only an exact String.equals match counts; every other version string gives false.
        if(!sig_ttVersion.equals(ttVersion)){
            return false;

        }else{
            return true;
        }
    }
}
