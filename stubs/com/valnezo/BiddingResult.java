// Stand-in for the mediation SDK's core BiddingResult.
package com.valnezo;

public class BiddingResult {
}
