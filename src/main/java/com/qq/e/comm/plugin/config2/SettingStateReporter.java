/*
 * Reads one entry from the global settings and reports it as event 1130038. The value is 1 for
 * true, 0 for false, and -1 when the entry is absent or not a Boolean.
 */
package com.qq.e.comm.plugin.config2;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.storage.EventReporter;

public class SettingStateReporter implements Runnable {
    public SettingStateReporter(SettingsReportManager owner) {
    }

    @Override
    public void run() {
        String key = decrypt_string.decrypt(new int[]{6027, 238, 232, 234, 226, 248});
        Object value = GlobalSetting.getSettings().opt(key);
        int state;
        // A value stored as a string or number yields -1, since only an actual Boolean instance is
        // accepted.
        if (value != null && value instanceof Boolean) {
            Boolean flag = (Boolean)value;
            if (flag.booleanValue()) {
                state = 1;
            } else {
                state = 0;
            }
        } else {
            state = -1;
        }

        EventReporter.reportValue(1130038, null, state);
    }
}
