// Stand-in for the mediation SDK's core DefaultEvent.
package com.valnezo


open class DefaultEvent(val adEventData: ParamsProvider) : AdEvent2 {
}
