/*
 * Reports how initialization ended: failure with a code and message, or success.
 */
package com.valnezo.adqualitysdk.sdk.unity;

public interface UnityISAdQualityInitListener
{
    void adQualitySdkInitFailed(final int code, final String message);
    
    void adQualitySdkInitSuccess();
}
