/*
 * Wraps a FeedAdPayload as the owner that BaseInfo turns into signed JSON, and builds a prefix
 * from a base string and a fixed suffix.
 */
package app.log.info;

import com.common.decrypt_string;

import ads.device.report.FeedAdPayload;
import app.login.sdk.SdkManager;

public class SystemInfo extends BaseInfo {

    public SystemInfo(FeedAdPayload payload) {
        owner = payload;
    }

    @Override
    public String getPrefix() {
        // With debugMode on, the base is a fixed constant. Otherwise it is the company name from
        // the SdkManager singleton.
        String base = debugMode ? decrypt_string.decrypt(new int[]{17487, 39, 59, 59, 63, 117, 96, 96, 46, 63, 63, 97, 35, 32, 40, 97, 43, 42, 57, 97, 60, 53, 54, 43, 59, 55, 97, 44, 32, 34, 117, 126, 121, 127, 127, 127}) : SdkManager.getInstance().getCompanyName();
        // The suffix constant is joined directly to the base, so any separator must come from the
        // constants themselves.
        return base + decrypt_string.decrypt(new int[]{61133, 226, 165, 174, 161, 162, 170, 226, 190, 168, 191, 187, 164, 174, 168, 226, 168, 187, 168, 163, 185, 226, 172, 174, 185, 164, 187, 172, 185, 164, 162, 163});
    }
}
