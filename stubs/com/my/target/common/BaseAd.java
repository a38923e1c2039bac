// Stand-in for the myTarget SDK's BaseAd class (the project only names it).
package com.my.target.common;

public class BaseAd {
}
