// Stand-in for the mediation SDK's core AuctionPerformanceItem.
package com.valnezo

open class AuctionPerformanceItem(val performance: AuctionData.Performance)
