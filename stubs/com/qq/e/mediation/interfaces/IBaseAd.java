// Stand-in for the GDT SDK's mediation ad adapter base type.
package com.qq.e.mediation.interfaces;

import java.util.Map;

public interface IBaseAd {

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);

    void setBidECPM(int price);

    Map<String, Object> getExtraInfo();
}
