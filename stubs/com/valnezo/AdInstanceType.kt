// Stand-in for the mediation SDK's core AdInstanceType.
package com.valnezo


open class AdInstanceType {
}
