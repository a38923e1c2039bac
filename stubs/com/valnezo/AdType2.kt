// Stand-in for the mediation SDK's core ad type of an ad unit's features.
package com.valnezo

enum class AdType2 { Single, Load, Show, REWARDED, DEFAULT }
