// Stand-in for the FairBid SDK's PlacementsHandler class (the project only names it).
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
