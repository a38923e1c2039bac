// Stand-in for the mediation SDK's core BiddingWaterfall.
package com.valnezo;

public class BiddingWaterfall {
}
