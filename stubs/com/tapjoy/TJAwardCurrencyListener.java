// Stand-in for the Tapjoy SDK's TJAwardCurrencyListener class (the project only names it).
package com.tapjoy;

public class TJAwardCurrencyListener {
}
