package com.vivo.mobilead.player;

import com.common.decrypt_string;

/**
 * Plain holder for the fields passed to AdReportUtil.report; reportType starts at 1 and extraInfo
 * and reportEnabled are left at their defaults.
 */
public class AdReportParams {
    public String appId;
    public String positionId;
    public String adToken;
    public String sourceUrl;
    public int reportType = 1;
    public String clickId;
    public String landingUrl;
    public String deepLink;
    public String extraInfo;
    public boolean reportEnabled;

    /**
     * 默认构造函数
     */
    public AdReportParams() {
        // One shared decrypted value seeds every string field except extraInfo, which stays null.
        appId = positionId = adToken = sourceUrl = clickId = landingUrl = deepLink = decrypt_string.decrypt(new int[]{53981});
    }
}
