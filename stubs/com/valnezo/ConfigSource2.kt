// Stand-in for the mediation SDK's core ConfigSource2.
package com.valnezo


open class ConfigSource2 {
}
