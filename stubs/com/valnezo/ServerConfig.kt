// Stand-in for the mediation SDK's core ServerConfig.
package com.valnezo


open class ServerConfig {
}
