// Stand-in for the Tapjoy SDK's TJVideoListener class (the project only names it).
package com.tapjoy;

public class TJVideoListener {
}
