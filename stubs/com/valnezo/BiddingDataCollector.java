// Stand-in for the mediation SDK's core BiddingDataCollector.
package com.valnezo;

public class BiddingDataCollector {
}
