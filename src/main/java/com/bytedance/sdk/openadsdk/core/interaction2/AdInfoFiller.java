package com.bytedance.sdk.openadsdk.core.interaction2;

import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.common.decrypt_string;

import java.util.Map;

public class AdInfoFiller extends TimeTracker {

    /**
     * Returns true and leaves extras untouched when view is null. Otherwise it records whether the
     * ad's app is installed. adInfo must be non-null.
     */
    @Override
    public boolean handleAction(Map<String, Object> extras) {
        if (view == null) {
            return true;
        }

        boolean exist = AdIdUtils.isPackageAvailable(view.getContext(), adInfo.getPackageName());
        extras.put(decrypt_string.decrypt(new int[]{426,195,217,245,196,207,207,206,245,216,207,218,197,216,222,245,201,198,195,201,193,245,201,203,198,198}), true);
        extras.put(decrypt_string.decrypt(new int[]{54786,97,109,108,116,103,112,118,93,112,103,113}), exist);

        return false;
    }

}
