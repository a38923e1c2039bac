// Stand-in for the mediation SDK's core loaded-ad descriptor (format, instance type and name).
package com.valnezo

interface LoadedAdInstance {
    fun isBanner(): Boolean
    fun isRewardedVideo(): Boolean
    fun instanceType(): String
    fun adName(): String?
    fun subType(): String
}
