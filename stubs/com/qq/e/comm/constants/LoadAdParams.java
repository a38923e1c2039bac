// Stand-in for the GDT SDK's LoadAdParams class (the project only names it).
package com.qq.e.comm.constants;

public class LoadAdParams {
}
