// Stand-in for the GDT SDK's native express ad view delegate interface (what an express ad view hands on).
package com.qq.e.comm.pi;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.Map;

public interface NEADVI {

    void setAdListener(ADListener listener);

    void destroy();

    String getApkInfoUrl();

    int getECPM();

    String getECPMLevel();

    boolean isValid();

    void reportAdNegative();

    void preloadVideo();

    void render();

    void sendLossNotification(int winPrice, int adnId, String secPrice);

    void sendLossNotification(Map<String, Object> loseReason);

    void sendWinNotification(int secPrice);

    void sendWinNotification(Map<String, Object> winInfo);

    void setAdSize(ADSize adSize);

    void setBidECPM(int bidPrice);

    void setDownloadConfirmListener(DownloadConfirmListener listener);
}
