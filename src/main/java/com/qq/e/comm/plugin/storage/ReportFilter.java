/*
 * Parses one filter rule from a JSON object into an enable-all flag and three integer sets, then
 * answers whether a report type and orientation pass that rule. The sets are read in order, each
 * split on a separator. A parse failure in the first or second set stops reading, so the sets
 * after it stay empty while entries already added are kept. isAllowed checks enableAll first, then
 * an orientation gate, then an exact type match or a category match on type / 1000.
 */
package com.qq.e.comm.plugin.storage;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class ReportFilter {
    private final Set<Integer> allowedIds;
    private final Set<Integer> allowedCategories;
    private final Set<Integer> enabledIds;
    private static final String TAG = "f";
    private boolean enableAll;

    public ReportFilter(JSONObject filterObj) {
        String sep = decrypt_string.decrypt(new int[]{42390, 186});
        String emptyString = decrypt_string.decrypt(new int[]{55785});


        allowedIds = new HashSet<>();
        allowedCategories = new HashSet<>();
        enabledIds = new HashSet<>();

        try {
            // Only the value 1 turns enableAll on; a missing key defaults to 0.
            enableAll = filterObj.optInt(decrypt_string.decrypt(new int[]{37992, 13, 9}), 0) == 1;
        } catch (Exception e) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{61310, 14, 31, 12, 13, 27, 94, 27, 12, 12, 17, 12}), e);
            return;
        }


        try {
            for (String keyStr : filterObj.optString(decrypt_string.decrypt(new int[]{34882, 39, 43}), emptyString)
                    .split(sep)) {
                if (!TextUtils.isEmpty(keyStr)) {
                    // Integer.parseInt does not trim, so a token with surrounding spaces throws.
                    // That aborts this set and the ones after it.
                    allowedIds.add(Integer.parseInt(keyStr));
                }
            }
        } catch (Exception e) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{61310, 14, 31, 12, 13, 27, 94, 27, 12, 12, 17, 12}), e);
            return;
        }

        try {
            for (String keyStr : filterObj.optString(decrypt_string.decrypt(new int[]{22591, 90, 84}), emptyString)
                    .split(sep)) {
                if (!TextUtils.isEmpty(keyStr)) {
                    allowedCategories.add(Integer.parseInt(keyStr));
                }
            }
        } catch (Exception e) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{61310, 14, 31, 12, 13, 27, 94, 27, 12, 12, 17, 12}), e);
            return;
        }



        try {
            for (String keyStr : filterObj.optString(decrypt_string.decrypt(new int[]{59424, 65, 68, 84}), emptyString)
                    .split(sep)) {
                if (!TextUtils.isEmpty(keyStr)) {
                    enabledIds.add(Integer.parseInt(keyStr));
                }
            }
        } catch (Exception e) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{61310, 14, 31, 12, 13, 27, 94, 27, 12, 12, 17, 12}), e);
        }
    }

    /**
     * Example: with enabledIds {1}, orientation 2 fails immediately, while null or 0 skips the
     * gate. Type 3005 then passes if allowedIds holds 3005 or allowedCategories holds 3, since
     * 3005 / 1000 = 3 by integer division.
     */
    public boolean isAllowed(int type, Integer orientation) {
        if (enableAll) {
            return true;
        }

        // An empty enabledIds set lets any orientation through.
        boolean matchFlag = (orientation == null || orientation == 0 || enabledIds.isEmpty() || enabledIds.contains(orientation));
        if (!matchFlag) {
            return false;
        }

        if (allowedIds.contains(type)) {
            return true;
        }
        if (allowedCategories.contains(type / 1000)) {
            return true;
        }

        return false;
    }
}
