// Stand-in for the GDT SDK's mediation ad adapter (told which mediation entry it serves).
package com.qq.e.comm.plugin.mediation;

public interface MediationAd {

    void setMediationId(String mediationId);

    int getMediationPrice();
}
