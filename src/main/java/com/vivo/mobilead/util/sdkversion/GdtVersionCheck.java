/*
 * Reports whether the ad SDK's version string is exactly the fixed expected value returned by
 * decrypt_string.decrypt.
 */
package com.vivo.mobilead.util.sdkversion;

import com.common.decrypt_string;
import com.qq.e.comm.managers.status.SDKStatus;

public class GdtVersionCheck {

    public static boolean checkVersion(){
        String gdtVersion = SDKStatus.getSDKVersion();
        String sig_gdtVersion = decrypt_string.decrypt(new int[]{24615,19,9,18,31,23});
        // An exact, case-sensitive match is required, so any other version returns false, a newer
        // one included.
        if(!sig_gdtVersion.equals(gdtVersion)){
            return false;

        }else{
            return true;
        }
    }
}
