// Stand-in for the vivo anti-fraud module's cell info readiness check.
package com.vivo.mobilead.antifraud.cellinfo;

public class CellInfoHelper {

    public static boolean isAvailable() {
        return !new DeviceCellInfo().getCellInfo().isEmpty();
    }
}
