// Stand-in for the Kuaishou ad SDK class BusinessType (members from its callers).
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    DEFAULT, AD_INTERSTITIAL, AD_NATIVE, AD_REWARD;
}
