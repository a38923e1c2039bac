// Stand-in for the mediation SDK's core AdFormat3.
package com.valnezo


open class AdFormat3 {
}
