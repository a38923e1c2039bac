// Stand-in for the EFS APM SDK's statistics record.
package com.efs.sdk.base.core.stat;

import com.efs.sdk.base.protocol.record.AbsRecordLog;

public class StatLogRecord extends AbsRecordLog {
    public StatLogRecord(String category, String name, String bizId) {
        super("stat");
        put("category", category);
        put("name", name);
        put("bizId", bizId);
    }
}
