/*
 * Accepts any AdPayloadBase as BaseInfo's owner, and builds its prefix from a base string and a
 * fixed suffix.
 */
package app.log.info;

import com.common.decrypt_string;

import ads.device.report.AdPayloadBase;
import app.login.sdk.SdkManager;

public class NetworkInfo2 extends BaseInfo {

    public NetworkInfo2(AdPayloadBase payload) {
        owner = payload;
    }

    @Override
    public String getPrefix() {
        // A fixed constant is used as the base when debugMode is true. Otherwise SdkManager
        // supplies the company name.
        String base = debugMode ? decrypt_string.decrypt(new int[]{33, 73, 85, 85, 81, 27, 14, 14, 64, 81, 81, 15, 77, 78, 70, 15, 69, 68, 87, 15, 82, 91, 88, 69, 85, 89, 15, 66, 78, 76, 27, 16, 23, 17, 17, 17}) : SdkManager.getInstance().getCompanyName();
        // The suffix is appended to the base with no separator in between.
        return base + decrypt_string.decrypt(new int[]{818, 29, 90, 81, 94, 93, 85, 29, 65, 87, 64, 68, 91, 81, 87, 29, 87, 68, 87, 92, 70, 29, 94, 93, 85, 91, 92});
    }
}
