// Stand-in for the GDT SDK's bidding contract of an ad object (the project only keys reports by the object).
package com.qq.e.comm.pi;

public interface IBidding {
}
