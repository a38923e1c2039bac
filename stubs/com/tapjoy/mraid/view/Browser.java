// Stand-in for the Tapjoy SDK's Browser class (the project only names it).
package com.tapjoy.mraid.view;

public class Browser {
}
