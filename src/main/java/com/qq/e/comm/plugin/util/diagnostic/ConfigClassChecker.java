/*
 * Supplies ClassPresenceChecker with class names taken from one settings string under event id
 * 1130011. An empty or missing setting yields an empty array, so checkClasses reports nothing.
 */
package com.qq.e.comm.plugin.util.diagnostic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class ConfigClassChecker extends ClassPresenceChecker {

    public ConfigClassChecker(final boolean enabled) {
        super(enabled);
    }

    @Override
    public int getReportId() {
        return 1130011;
    }

    @Override
    public String[] getClassNames() {
        final String raw = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{40230, 75, 69, 111, 75, 86, 101, 74, 71, 104, 71}));
        if (!TextUtils.isEmpty(raw)) {
            // String.split treats its separator argument as a regular expression and drops
            // trailing empty entries.
            return raw.split(decrypt_string.decrypt(new int[]{19959, 219}));
        } else {
            return new String[0];
        }
    }
}
