// Stand-in for the FairBid SDK's AdapterConfiguration class (the project only names it).
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
