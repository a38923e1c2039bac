// Stand-in for the GDT SDK's ad kind (the kinds its callers compare against).
package com.qq.e.comm.plugin.model;

public enum AdType {
    VIDEO
}
