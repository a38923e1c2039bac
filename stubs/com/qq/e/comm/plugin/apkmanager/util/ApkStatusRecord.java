// Stand-in for the GDT SDK's per-app download and install status record.
package com.qq.e.comm.plugin.apkmanager.util;

public class ApkStatusRecord {
    public volatile int status;
    public volatile int channel;
    public volatile int downloadScene;
    public volatile int installScene;
    public volatile int count;
    public volatile int code;
    public volatile int units;
    public volatile int tens;
    public volatile int hundreds;
    public volatile int thousands;
    public volatile int statusTens;
    public volatile int statusHundreds;
    public volatile boolean primary;
    public volatile int downloadState;
    public volatile int completeFlag;
    public volatile int dialogType;
    public volatile int type;
    public volatile int result;
    public volatile int source;
    public volatile int mode;
    public volatile int action;
}
