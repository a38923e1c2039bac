// Stand-in for the Tapjoy SDK's TJWebView class (the project only names it).
package com.tapjoy;

public class TJWebView {
}
