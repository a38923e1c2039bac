// Stand-in for the HyBid SDK's HyBid class (the project only names it).
package net.pubnative.lite.sdk;

/**
 * The SDK's class has a static initialize method; this stub declares none.
 */
public class HyBid {
}
