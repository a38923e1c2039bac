/*
 * Groups constant string keys for configuration entries, such as the shared thread pools and the
 * external event settings. Because the object is private, it is visible only inside this file.
 */
package com.valnezo

private object ConfigKeys {
    const val SID = "sid"
    const val RADVID = "radvid"
    const val UAEH = "uaeh"
    const val SHARED_THREAD_POOL = "sharedThreadPool"
    const val SHARED_THREAD_POOL_ADP = "sharedThreadPoolADP"
    const val CMPID = "cmpid"
    const val AXAL = "axal"
    const val PSRT = "psrt"
    const val EP_CONFIG = "epConfig"
    const val EXTERNAL_ARM_EVENTS_ENABLED = "isExternalArmEventsEnabled"
    const val EXTERNAL_ARM_EVENTS_URL = "externalArmEventsUrl"
}
