/*
 * When the reporter's session id is null or empty, applies a fixed encoded value through
 * getConfigValue and then calls scheduleReport. When a session id is already present, it does
 * nothing.
 */
package com.qq.e.comm.plugin.report2;

import android.text.TextUtils;

import com.common.decrypt_string;

public class ConfigCheckTask implements Runnable {

    private final EventReporter reporter;

    public ConfigCheckTask(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(EventReporter.getSessionId(reporter))) {
            EventReporter.getConfigValue(reporter, new String(decrypt_string.decrypt(new int[] { 34243,171,183,183,179,176,249,236,236,176,164,237,186,175,171,164,175,172,161,162,175,237,160,172,174, })));
            EventReporter.scheduleReport(reporter);
        }
    }
}
