// Stand-in for the Tapjoy SDK's TJAdUnitJSBridge class (the project only names it).
package com.tapjoy;

public class TJAdUnitJSBridge {
}
