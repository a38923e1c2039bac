// Stand-in for the EFS APM SDK's AbsRecordLog.
package com.efs.sdk.base.protocol.record;

public class AbsRecordLog {
    public void put(String text, int value) {
    }

    public void put(String text, String text2) {
    }
}
