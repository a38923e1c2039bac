/*
 * Single-method factory that turns ad data and an instance payload into an AdInstance.
 */
package com.valnezo

fun interface AdInstanceFactory2 {
    fun create(
        adInstanceData: AdData2,
        adInstancePayload: AdInstancePayload
    ): AdInstance
}
