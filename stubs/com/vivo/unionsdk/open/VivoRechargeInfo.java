// Stand-in for the vivo union SDK's recharge request model.
package com.vivo.unionsdk.open;

import java.util.HashMap;
import java.util.Map;

public class VivoRechargeInfo {
    private String transNo;
    private String amount;
    private String productName;

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Map<String, String> toMapParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("transNo", transNo);
        map.put("amount", amount);
        map.put("productName", productName);
        return map;
    }
}
