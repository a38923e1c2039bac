// Stand-in for the mediation SDK's core WaterfallRouter.
package com.valnezo


open class WaterfallRouter {
}
