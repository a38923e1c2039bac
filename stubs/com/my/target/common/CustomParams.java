// Stand-in for the myTarget SDK's CustomParams class (the project only names it).
package com.my.target.common;

public class CustomParams {
}
