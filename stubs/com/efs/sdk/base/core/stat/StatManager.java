// Stand-in for the EFS APM SDK's statistics centre.
package com.efs.sdk.base.core.stat;

import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

import java.util.concurrent.atomic.AtomicInteger;

public class StatManager {
    private static final StatManager INSTANCE = new StatManager();
    public LogReporter reporter;
    public final Config config = new Config();
    public final Counter counter = new Counter();

    public void recordHttpResult(String httpCode, String bizCode, String url) {
        Log.i("StatManager", "http " + httpCode + " biz " + bizCode + " " + url);
    }

    public interface LogReporter {
        void send(AbsRecordLog log);
    }

    public static final class Config {
        public String bizId = "";
        public String reportId = "";
    }

    public static final class Counter {
        public final AtomicInteger count = new AtomicInteger();
    }

    public static final class Holder {
        public static StatManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class MonitorReporter {
        public static StatManager getInstance() {
            return INSTANCE;
        }

        public StatReporter getStatReporter() {
            return new StatReporter();
        }
    }

    public static final class StatReporter {
        public void reportFlowLimit(int configVersion, String key) {
            Log.w("StatManager", "flow limit " + key + " config " + configVersion);
        }

        public void reportKeyFlowLimit(int configVersion) {
            Log.w("StatManager", "key flow limit, config " + configVersion);
        }
    }
}
