// Stand-in for the FairBid SDK's ShowOptions class (the project only names it).
package com.fyber.fairbid.ads;

public class ShowOptions {
}
