// Stand-in for the mediation SDK's core AuctionPerformanceItem.
package com.valnezo;

public class AuctionPerformanceItem {
}
