// Stand-in for the mediation SDK's core AdResponse.
package com.valnezo


open class AdResponse {
}
