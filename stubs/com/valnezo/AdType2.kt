// Stand-in for the mediation SDK's core AdType2.
package com.valnezo


open class AdType2 {
}
