// Stand-in for the GDT SDK's LoadAdParams class (the login and developer fields a load carries).
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {
    private String uin;
    private String loginOpenid;
    private String loginAppId;
    private Map<String, String> devExtra;

    public String getUin() {
        return uin;
    }

    public String getLoginOpenid() {
        return loginOpenid;
    }

    public String getLoginAppId() {
        return loginAppId;
    }

    public Map<String, String> getDevExtra() {
        return devExtra;
    }
}
