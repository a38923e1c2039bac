/*
 * Takes any AdPayloadBase as BaseInfo's owner, and builds a prefix from a base string followed by
 * a fixed suffix.
 */
package app.log.info;

import com.common.decrypt_string;

import ads.device.report.AdPayloadBase;
import app.login.sdk.SdkManager;

public class UserInfo extends BaseInfo {

    public UserInfo(AdPayloadBase payload) {
        owner = payload;
    }

    @Override
    public String getPrefix() {
        // debugMode switches the base to a fixed constant. Otherwise the SdkManager company name
        // is the base.
        String base = debugMode ? decrypt_string.decrypt(new int[]{3368, 64, 92, 92, 88, 18, 7, 7, 73, 88, 88, 6, 68, 71, 79, 6, 76, 77, 94, 6, 91, 82, 81, 76, 92, 80, 6, 75, 71, 69, 18, 25, 30, 24, 24, 24}) : SdkManager.getInstance().getCompanyName();
        // The suffix is appended as is, without inserting a separator.
        return base + decrypt_string.decrypt(new int[]{23175, 168, 239, 228, 235, 232, 224, 168, 244, 226, 245, 241, 238, 228, 226, 168, 226, 241, 226, 233, 243, 168, 242, 244, 230, 224, 226});
    }
}
