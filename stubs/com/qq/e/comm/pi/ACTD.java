// Stand-in for the GDT SDK's ACTD class (the project only names it).
package com.qq.e.comm.pi;

public class ACTD {
}
