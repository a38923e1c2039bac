/*
 * Wraps a SplashAdPayload as the owner for BaseInfo's signed JSON, and builds its prefix from a
 * base string plus a fixed suffix.
 */
package app.log.info;

import com.common.decrypt_string;

import ads.device.report.SplashAdPayload;
import app.login.sdk.SdkManager;

public class DeviceInfo2 extends BaseInfo {

    public DeviceInfo2(SplashAdPayload payload) {
        owner = payload;
    }

    @Override
    public String getPrefix() {
        // debugMode selects a fixed constant as the base. Otherwise the company name from the
        // SdkManager singleton is used.
        String base = debugMode ? decrypt_string.decrypt(new int[]{64335, 39, 59, 59, 63, 117, 96, 96, 46, 63, 63, 97, 35, 32, 40, 97, 43, 42, 57, 97, 60, 53, 54, 43, 59, 55, 97, 44, 32, 34, 117, 126, 121, 127, 127, 127}) : SdkManager.getInstance().getCompanyName();
        // The suffix constant is concatenated directly onto the base, without any separator.
        return base + decrypt_string.decrypt(new int[]{59816, 135, 192, 203, 196, 199, 207, 135, 219, 205, 218, 222, 193, 203, 205, 135, 205, 222, 205, 198, 220, 135, 201, 204});
    }
}
