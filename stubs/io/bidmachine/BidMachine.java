// Stand-in for the BidMachine SDK's BidMachine class (the project only names it).
package io.bidmachine;

/**
 * The SDK's class has static setup methods such as initialize; this stub declares none.
 */
public class BidMachine {
}
