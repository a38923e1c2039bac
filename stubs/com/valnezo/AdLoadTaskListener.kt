// Stand-in for the mediation SDK's core AdLoadTaskListener.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError


interface AdLoadTaskListener {
    fun onAdLoadFailed(p0: IronSourceError): Unit {}
}
