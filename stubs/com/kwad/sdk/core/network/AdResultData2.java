// Stand-in for the Kuaishou ad SDK class AdResultData2 (members from its callers).
package com.kwad.sdk.core.network;

public class AdResultData2 extends com.kwad.sdk.core.network.NetworkInfo2 {
    public int backupAvgTime;
    public int bestTime;
    public java.lang.Object channel;
    public long connectCost;
    public long connectExcludeWaitCost;
    public java.lang.Object currentIp;
    public long eighthLongStat;
    public long eleventhLongStat;
    public java.lang.String errorMsg;
    public int errorType;
    public java.lang.String extra;
    public long fifteenthLongStat;
    public int fifthIntStat;
    public long fifthLongStat;
    public int firstIntStat;
    public long firstLongStat;
    public java.lang.String firstText;
    public long fourteenthLongStat;
    public int fourthIntStat;
    public long fourthLongStat;
    public java.lang.String host;
    public int httpCode;
    public long ninthLongStat;
    public long readCost;
    public int recommendAvgTime;
    public long requestSendCost;
    public long responseCost;
    public int result;
    public int secondIntStat;
    public long secondLongStat;
    public java.lang.String secondText;
    public long seventeenthLongStat;
    public int seventhIntStat;
    public long seventhLongStat;
    public long sixteenthLongStat;
    public int sixthIntStat;
    public long sixthLongStat;
    public long startTime;
    public java.lang.Object status;
    public int statusFlag;
    public long tenthLongStat;
    public int thirdIntStat;
    public long thirdLongStat;
    public long thirteenthLongStat;
    public long totalTime;
    public long twelfthLongStat;
    public java.lang.String url;
    public java.lang.Object userAgent;
    public long waitCost;
    public long waitTime;
    public AdResultData2() {
    }
}
