// Stand-in for the mediation SDK's core FormatConfig.
package com.valnezo


open class FormatConfig {
}
