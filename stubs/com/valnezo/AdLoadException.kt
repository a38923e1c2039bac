// Stand-in for the mediation SDK's core load failure carrying its error.
package com.valnezo

import com.valnezo.mediationsdk.logger.IronSourceError

open class AdLoadException(val error: IronSourceError) : Exception(error.toString())
