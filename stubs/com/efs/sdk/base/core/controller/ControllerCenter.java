// Stand-in for the EFS APM SDK's controller; it holds the SDK's global environment.
package com.efs.sdk.base.core.controller;

import android.content.Context;

public class ControllerCenter {
    private static final GlobalEnvStruct ENV = new GlobalEnvStruct();

    public static GlobalEnvStruct getGlobalEnvStruct() {
        return ENV;
    }

    public static final class GlobalEnvStruct {
        public Context mAppContext;
        private String appid;
        private String secret;
        private String uid;
        private String logUid = "";
        private String logDid = "";
        private boolean debug;
        private boolean enableWaStat;
        private long logSendIntervalMills = 60000L;
        private long logSendDelayMills = 10000L;

        public void init(Context context, String appid, String secret) {
            this.mAppContext = context.getApplicationContext();
            this.appid = appid;
            this.secret = secret;
        }

        public String getAppid() {
            return appid;
        }

        public String getSecret() {
            return secret;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLogUid() {
            return logUid;
        }

        public String getLogDid() {
            return logDid;
        }

        public boolean isDebug() {
            return debug;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public boolean isEnableWaStat() {
            return enableWaStat;
        }

        public void setEnableWaStat(boolean enableWaStat) {
            this.enableWaStat = enableWaStat;
        }

        public long getLogSendIntervalMills() {
            return logSendIntervalMills;
        }

        public long getLogSendDelayMills() {
            return logSendDelayMills;
        }
    }
}
