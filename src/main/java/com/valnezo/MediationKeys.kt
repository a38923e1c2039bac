/*
 * Holds constant key names for device, application, advertising-ID, external-mediation and client
 * parameters, plus an endpoint constant. Only AEM_DATA_URL is visible outside this object.
 */
package com.valnezo

object MediationKeys {
  private const val deviceOsKey = "deviceOS"
  private const val deviceTypeKey = "deviceType"
  private const val applicationKeyName = "applicationKey"
  private const val advIdKey = "advId"
  private const val advIdTypeKey = "advIdType"
  private const val androidOsValue = "android"
  private const val externalMediationSourceKey = "externalMediationSource"
  private const val externalMediationDataKey = "externalMediationData"

  private const val clientParamsKey = "clientParams"
  const val AEM_DATA_URL = "https://o-ext.mediation.unity3d.com/aemData"

}
