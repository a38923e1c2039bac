// Stand-in for the mediation SDK's core tracker config service.
package com.valnezo

open class ConfigSource2Impl : ConfigSource2, ConfigSource2.ConfigCallback
