// Stand-in for the Tapjoy SDK's TJCurrency class (the project only names it).
package com.tapjoy;

public class TJCurrency {
}
