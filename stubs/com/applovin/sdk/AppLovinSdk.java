// Stand-in for the AppLovin SDK's AppLovinSdk class (the project only names it).
package com.applovin.sdk;

public class AppLovinSdk {
}
