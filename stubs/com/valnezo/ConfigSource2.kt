// Stand-in for the mediation SDK's core tracker-config service and its factory side.
package com.valnezo

interface ConfigSource2 {
    interface ConfigCallback
}
