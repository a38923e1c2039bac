// Stand-in for the GDT SDK's mapping of player kinds to report values.
package com.qq.e.comm.plugin.video2;

public class TypeMapper {

    public static int toReportValue(PlayerType type) {
        return type == null ? -1 : type.ordinal();
    }
}
