// Stand-in for the myTarget SDK's MyTargetConfig class (the project only names it).
package com.my.target.common;

public class MyTargetConfig {
}
