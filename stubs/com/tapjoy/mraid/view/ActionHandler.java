// Stand-in for the Tapjoy SDK's ActionHandler class (the project only names it).
package com.tapjoy.mraid.view;

public class ActionHandler {
}
