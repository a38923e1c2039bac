// Stand-in for the mediation SDK's core placement check result.
package com.valnezo

class PlacementValidator {
    class Result(val isValid: Boolean, val reason: String? = null)
}
