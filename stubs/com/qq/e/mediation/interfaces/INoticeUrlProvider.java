// Stand-in for the GDT SDK's mediation win/loss notice URL provider (implemented by each network's adapter).
package com.qq.e.mediation.interfaces;

public interface INoticeUrlProvider {

    String getAssembledWinNoticeUrl(String url, String extraInfo, boolean excludeOthers);

    String getAssembledLossNoticeUrl(String url, String extraInfo, boolean excludeOthers);

    String getOtherAssembledLossNoticeUrl(String url, String extraInfo);
}
