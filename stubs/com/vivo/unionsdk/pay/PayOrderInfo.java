// Stand-in for the vivo union SDK's payer info taken from the account cookie.
package com.vivo.unionsdk.pay;

public class PayOrderInfo {
    private final String orderNo;
    private final String country;
    private final String userName;

    public PayOrderInfo(String orderNo, String country, String userName) {
        this.orderNo = orderNo;
        this.country = country;
        this.userName = userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCountry() {
        return country;
    }

    public String getUserName() {
        return userName;
    }
}
