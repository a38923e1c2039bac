// Stand-in for the GDT SDK's ad manager interface (the project only names it).
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
