/*
 * Builds StackTraceMatcher's pattern table from one settings string split into substrings, with
 * matches reported under event 1130004.
 */
package com.qq.e.comm.plugin.util.diagnostic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.HashMap;
import java.util.Map;

public class ListStackMatcher extends StackTraceMatcher {

    public ListStackMatcher(final boolean enabled) {
        super(enabled);
    }

    @Override
    public int getReportId() {
        return 1130004;
    }


    @Override
    public Map<String, Integer> getErrorCodes() {
        final HashMap<String, Integer> mapping = new HashMap<>();
        String[] errorKeys = null;

        final String raw = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{55207, 202, 196, 247, 198, 196, 204, 233, 198}));
        if (!TextUtils.isEmpty(raw)) {
            errorKeys = raw.split(decrypt_string.decrypt(new int[]{36572, 240}));
        }

        if (errorKeys != null && errorKeys.length > 0) {
            int code = 0;
            for (String errorKey : errorKeys) {
                // Codes are list positions starting at 0, which stay distinct from the -1 no-match
                // result. A repeated pattern keeps its last position, so the list a, b, a maps a
                // to 2 and b to 1.
                mapping.put(errorKey, code);
                code++;
            }
        }

        return mapping;
    }
}
