// Stand-in for the GDT SDK's stored report row contract.
package com.qq.e.comm.plugin.storage;

public interface Record {

    int getId();

    String getContent();

    long getTime();
}
