// Stand-in for the mediation SDK's core CappingService.
package com.valnezo


open class CappingService {
}
