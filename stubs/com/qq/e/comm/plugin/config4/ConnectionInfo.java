// Stand-in for the GDT SDK's splash ad size class (default or large screen).
package com.qq.e.comm.plugin.config4;

public enum ConnectionInfo {
    DEFAULT, LARGE
}
