// Stand-in for the EFS APM SDK's key/value log record.
package com.efs.sdk.base.protocol.record;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbsRecordLog {
    private final String logType;
    protected final Map<String, Object> values = new LinkedHashMap<String, Object>();

    protected AbsRecordLog(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return logType;
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
