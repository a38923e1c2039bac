// Stand-in for the mediation SDK's core id source of new ads.
package com.valnezo

import java.util.UUID

open class IdProvider {
    companion object {
        @JvmStatic fun newId(): UUID = UUID.randomUUID()
    }
}
