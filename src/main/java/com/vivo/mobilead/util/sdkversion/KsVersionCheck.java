/*
 * Reports whether the SDK's version string equals one fixed expected value returned by
 * decrypt_string.decrypt.
 */
package com.vivo.mobilead.util.sdkversion;

import com.common.decrypt_string;
import com.kwad.sdk.api.KsAdSDK;

public class KsVersionCheck {

    public static boolean checkVersion(){
        String ksVersion = KsAdSDK.getSDKVersion();
        String sig_ksVersion = decrypt_string.decrypt(new int[]{59413,38,59,38,59,32,36,59,36});
        // Only an exact String.equals match counts, so any other version string gives false.
        if(!sig_ksVersion.equals(ksVersion)){
            return false;

        }else{
            return true;
        }
    }
}
