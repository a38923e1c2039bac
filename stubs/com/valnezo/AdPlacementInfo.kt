// Stand-in for the mediation SDK's core AdPlacementInfo.
package com.valnezo


open class AdPlacementInfo {
}
