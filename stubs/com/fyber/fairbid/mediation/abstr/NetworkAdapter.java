// Stand-in for the FairBid SDK's NetworkAdapter class (the project only names it).
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
