// Stand-in for the Chartboost SDK's Chartboost class (the project only names it).
package com.chartboost.sdk;

public class Chartboost {
}
