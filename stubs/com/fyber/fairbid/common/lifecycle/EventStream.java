// Stand-in for the FairBid SDK's EventStream class (the project only names it).
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
