// Stand-in for the GDT SDK's native express ad delegate interface (the loader a view belongs to).
package com.qq.e.comm.pi;

public interface NEADI {
}
