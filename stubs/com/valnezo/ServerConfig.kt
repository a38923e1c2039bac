// Stand-in for the mediation SDK's core server-config service and its factory side.
package com.valnezo

interface ServerConfig {
    interface TokenFactory
}
