// Stand-in for the GDT SDK's ADEvent class (the project only names it).
package com.qq.e.comm.adevent;

public class ADEvent {
}
