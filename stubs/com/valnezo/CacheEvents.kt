// Stand-in for the mediation SDK's core CacheEvents.
package com.valnezo


open class CacheEvents {
}
