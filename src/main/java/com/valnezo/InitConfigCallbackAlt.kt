/*
 * Carries the config fetch result back into LevelPlayInitializer by posting both outcomes onto the
 * initializer's shared AdDispatcher. As a result, performInit or scheduleFailure runs there with
 * the original request, context, stopwatch and listener, not on the thread that delivered the
 * callback.
 */
package com.valnezo

import android.content.Context
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest

internal class InitConfigCallbackAlt(
    private val request: LevelPlayInitRequest,
    private val context: Context,
    private val initDuration: StopWatch,
    private val listener: LevelPlayInitListener?
) : InitCallback2 {

    override fun onConfigLoaded(response: SdkInitResponse) {
        LevelPlayInitializer.getExecutor().post {
            LevelPlayInitializer.performInit(request, response, context, initDuration, listener)
        }
    }

    override fun onConfigError(error: InitError) {
        LevelPlayInitializer.getExecutor().post {
            LevelPlayInitializer.scheduleFailure(listener, initDuration, error)
        }
    }
}
