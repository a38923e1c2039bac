// Stand-in for the myTarget SDK's MyTargetVersion class (the project only names it).
package com.my.target.common;

public class MyTargetVersion {
}
