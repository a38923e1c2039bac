// Stand-in for the GDT SDK's competing ad adapter (the win and loss notice URLs of its bid).
package com.qq.e.comm.plugin.mediation;

public interface CompetitionAd {

    String[] getCompetitionWinUrls();

    String[] getCompetitionFailureUrls();
}
