/*
 * Feeds ClassPresenceChecker a class list read from a settings string under event id 1130003; the
 * names are read once, when the checker is constructed.
 */
package com.qq.e.comm.plugin.util.diagnostic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class RemoteClassChecker extends ClassPresenceChecker {

    public RemoteClassChecker(final boolean enabled) {
        super(enabled);
    }

    @Override
    public int getReportId() {
        return 1130003;
    }

    @Override
    public String[] getClassNames() {
        final String classesStr = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{18445, 96, 110, 78, 97, 108, 67, 108}));
        // A missing or empty setting gives an empty array rather than null, which checkClasses
        // treats as nothing to check.
        if (!TextUtils.isEmpty(classesStr)) {
            return classesStr.split(decrypt_string.decrypt(new int[]{25316, 200}));
        } else {
            return new String[0];
        }
    }
}
