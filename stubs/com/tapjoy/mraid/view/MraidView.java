// Stand-in for the Tapjoy SDK's MraidView class (the project only names it).
package com.tapjoy.mraid.view;

public class MraidView {
}
