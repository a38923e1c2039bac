// Stand-in for the GDT SDK's carrier group enum (which operator group the SIM belongs to).
package com.qq.e.comm.plugin.config.setting;

public enum DeviceType {
    NONE, PRIMARY, SECONDARY, TERTIARY;

    public int getValue() {
        return ordinal();
    }
}
