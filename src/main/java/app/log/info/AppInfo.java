/*
 * Wraps a BannerAdPayload as the owner that BaseInfo signs, and builds a prefix from a base string
 * plus a fixed suffix.
 */
package app.log.info;

import com.common.decrypt_string;

import ads.device.report.BannerAdPayload;
import app.login.sdk.SdkManager;

public class AppInfo extends BaseInfo {

    public AppInfo(BannerAdPayload payload) {
        owner = payload;
    }

    @Override
    public String getPrefix() {
        // With debugMode set, the base is a fixed constant from decrypt_string. Otherwise it is
        // the SdkManager singleton's company name, so that singleton must be usable when debugMode
        // is false.
        String base = debugMode ? decrypt_string.decrypt(new int[]{44397, 5, 25, 25, 29, 87, 66, 66, 12, 29, 29, 67, 1, 2, 10, 67, 9, 8, 27, 67, 30, 23, 20, 9, 25, 21, 67, 14, 2, 0, 87, 92, 91, 93, 93, 93}) : SdkManager.getInstance().getCompanyName();
        // The suffix is appended directly, with no separator between base and suffix.
        return base + decrypt_string.decrypt(new int[]{25083, 212, 147, 152, 151, 148, 156, 212, 136, 158, 137, 141, 146, 152, 158, 212, 158, 141, 158, 149, 143, 212, 137, 158, 156, 146, 136, 143, 158, 137});
    }
}
