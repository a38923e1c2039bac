// Stand-in for the mediation SDK's core LoadResult (the outcome of one ad unit load).
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

sealed class LoadResult {
    class Success(val adUnitInfo: AdUnitInfo) : LoadResult()

    class Failure(val error: IronSourceError) : LoadResult()

    /** No answer yet. */
    object Pending : LoadResult()

    fun isLoaded(): Boolean = this is Success
}
