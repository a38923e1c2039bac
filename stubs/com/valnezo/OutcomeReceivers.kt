// Stand-in for the mediation SDK's core OutcomeReceivers: resumes a coroutine when a measurement call ends.
package com.valnezo

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object OutcomeReceivers {
    fun toOutcomeReceiver(continuation: Continuation<Unit>): OutcomeReceiver<Any, Exception> =
        object : OutcomeReceiver<Any, Exception> {
            override fun onResult(result: Any) {
                continuation.resume(Unit)
            }

            override fun onError(error: Exception) {
                continuation.resumeWithException(error)
            }
        }
}
