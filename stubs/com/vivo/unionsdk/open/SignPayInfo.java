// Stand-in for the vivo union SDK's withhold-agreement signing request.
package com.vivo.unionsdk.open;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SignPayInfo {
    private String appId;
    private String cpAgreementNo;
    private String uid;
    private String signature;

    public SignPayInfo(String appId, String cpAgreementNo, String uid, String signature) {
        this.appId = appId;
        this.cpAgreementNo = cpAgreementNo;
        this.uid = uid;
        this.signature = signature;
    }

    public boolean check() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(cpAgreementNo);
    }

    public String getCpAgreementNo() {
        return cpAgreementNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", appId);
        map.put("cpAgreementNo", cpAgreementNo);
        if (uid != null) {
            map.put("uid", uid);
        }
        if (signature != null) {
            map.put("signature", signature);
        }
        return map;
    }
}
