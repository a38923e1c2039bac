/*
 * Callback contract that receives an error as a Throwable through onError.
 */
package com.valnezo.mediationsdk.events

@Deprecated(message = "This interface will be made private in version 9.0.0.")
interface ISErrorListener {
    fun onError(throwable: Throwable)
}
