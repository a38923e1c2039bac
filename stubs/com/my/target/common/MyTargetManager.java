// Stand-in for the myTarget SDK's MyTargetManager class (the project only names it).
package com.my.target.common;

public class MyTargetManager {
}
