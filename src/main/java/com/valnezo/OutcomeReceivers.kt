/*
 * Wraps a coroutine continuation in an OutcomeReceiver. Any result resumes it with Unit, dropping
 * the value, and an error resumes it by throwing that exception.
 */
package com.valnezo

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

// Bridges an OutcomeReceiver callback into a suspended coroutine
fun toOutcomeReceiver(continuation: Continuation<Unit>): OutcomeReceiver<Any?, Exception> {
    return object : OutcomeReceiver<Any?, Exception> {
        override fun onResult(result: Any?) {
            // A continuation may resume only once, so the receiver must get only one callback.
            continuation.resumeWith(Result.success(Unit))
        }

        override fun onError(error: Exception) {
            continuation.resumeWith(Result.failure(error))
        }
    }
}
