// Stand-in for the mediation SDK's core server config service.
package com.valnezo

open class ServerConfigImpl : ServerConfig, ServerConfig.TokenFactory
