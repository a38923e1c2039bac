/*
 * Decides which shortcuts and policy entries apply to the running app, and whether the policy
 * feature may run on this device. Each item is checked three ways: against a list of excluded
 * version codes, against a version-code range, and against a start–end time window. The version
 * code is always read once per call and then reused for every item. filterShortcutIds returns the
 * ids that fail a check. filterRules removes failing entries from the caller's list.
 * isVivoPolicyEnabled and isCacheFresh are gates driven by installed packages and a stored fetch
 * time.
 */
package com.vivo.unionsdk.policy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.PackageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PolicyChecker {

    /**
     * 校验规则
     * @return List<String> 被过滤的id列表
     */
    public static List<String> filterShortcutIds(Context context, List<ShortcutInfo> dynamicShortcuts) {
        String TAG = decrypt_string.decrypt(new int[]{62814, 26, 39, 48, 63, 51, 55, 61, 13, 54, 49, 44, 42, 61, 43, 42, 45, 11, 42, 55, 50, 45});
        LOG.d(TAG, decrypt_string.decrypt(new int[]{57904, 86, 89, 92, 68, 85, 66, 124, 81, 67, 68, 99, 88, 95, 66, 68, 83, 69, 68, 67, 16, 82, 85, 86, 95, 66, 85, 16, 67, 89, 74, 85, 16}) + dynamicShortcuts.size());
        List<String> filteredIds = new ArrayList<>();
        int currentVersionCode = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{52939, 168, 164, 166, 229, 189, 162, 189, 164, 229, 172, 170, 166, 174}));

        // The && chain stops at the first failing test. The SDK level is checked before any
        // ShortcutInfo call, and the intent null check comes before its extras are read, so
        // neither path can throw. If the time extras are missing they default to 0, which makes
        // the window 0..0; such a shortcut always fails the time check and is filtered out.
        for (ShortcutInfo shortcut : dynamicShortcuts) {
            // 任一条件不满足的快捷方式都会被过滤
            boolean passShortcutRule = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                    && shortcut.getId().startsWith(decrypt_string.decrypt(new int[]{698, 204, 211, 204, 213, 229, 207, 212, 211, 213, 212, 229, 201, 210, 213, 200, 206, 217, 207, 206, 229}))
                    && shortcut.getIntent() != null
                    && isVersionExcluded(currentVersionCode, shortcut.getIntent().getStringExtra(decrypt_string.decrypt(new int[]{150, 241, 247, 251, 243, 213, 243, 248, 226, 243, 228, 192, 243, 228, 229, 255, 249, 248, 211, 238, 245, 250, 227, 242, 243})))
                    && isVersionInRange(currentVersionCode, shortcut.getIntent().getStringExtra(decrypt_string.decrypt(new int[]{50138, 189, 187, 183, 191, 153, 191, 180, 174, 191, 168, 140, 191, 168, 169, 179, 181, 180, 136, 187, 180, 189, 191})))
                    && isInTimeRange(shortcut.getIntent().getLongExtra(decrypt_string.decrypt(new int[]{56828, 153, 154, 154, 153, 159, 136, 149, 138, 153, 189, 154, 136, 153, 142}), 0L), shortcut.getIntent().getLongExtra(decrypt_string.decrypt(new int[]{64197, 160, 163, 163, 160, 166, 177, 172, 179, 160, 135, 160, 163, 170, 183, 160}), 0L));
            if (!passShortcutRule) {
                filteredIds.add(shortcut.getId());
            }
        }
        LOG.d(TAG, decrypt_string.decrypt(new int[]{33631, 57, 54, 51, 43, 58, 45, 19, 62, 44, 43, 12, 55, 48, 45, 43, 60, 42, 43, 44, 127, 49, 58, 58, 59, 127, 45, 58, 50, 48, 41, 58, 127}) + filteredIds.size());
        return filteredIds;
    }

    /**
     * Changes the caller's list in place, so the list must support removal. Removing through the
     * iterator avoids a ConcurrentModificationException during the loop.
     */
    public static void filterRules(Context context, List<PolicyEntry> filterRules) {
        String TAG = decrypt_string.decrypt(new int[]{19252, 112, 77, 90, 85, 89, 93, 87, 103, 92, 91, 70, 64, 87, 65, 64, 71, 97, 64, 93, 88, 71});
        LOG.d(TAG, decrypt_string.decrypt(new int[]{61761, 39, 40, 45, 53, 36, 51, 18, 41, 46, 51, 53, 34, 52, 53, 50, 97, 35, 36, 39, 46, 51, 36, 97, 50, 40, 59, 36, 97}) + filterRules.size());
        int currentVersionCode = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{41916, 223, 211, 209, 146, 202, 213, 202, 211, 146, 219, 221, 209, 217}));
        Iterator<PolicyEntry> it = filterRules.iterator();
        while (it.hasNext()) {
            PolicyEntry policyRule = it.next();
            boolean versionOk = isVersionExcluded(currentVersionCode, policyRule.getExcludedVersions());
            boolean inVersionRange = isVersionInRange(currentVersionCode, policyRule.getVersionRange());
            boolean inTimeRange = isInTimeRange(policyRule.getStartTime(), policyRule.getEndTime());
            // An entry survives only if all three checks pass. Each check returns true when its
            // field is empty, so an entry with no version fields is judged by its time window
            // alone.
            boolean pass = versionOk && inVersionRange && inTimeRange;
            if (!pass) {
                it.remove();
            }
        }
        LOG.d(TAG, decrypt_string.decrypt(new int[]{13616, 86, 89, 92, 68, 85, 66, 99, 88, 95, 66, 68, 83, 69, 68, 67, 16, 81, 86, 68, 85, 66, 16, 67, 89, 74, 85, 16}) + filterRules.size());
    }

    /**
     * 校验版本
     */
    public static boolean isVersionInRange(int currentVersionCode, String versionRange) {
        if (TextUtils.isEmpty(versionRange)) {
            return true;
        }
        String splitString = decrypt_string.decrypt(new int[]{4352, 44, 92, 115, 42});
        try {
            String[] split = versionRange.split(splitString);
            if (split.length == 1) {
                int minVersionCode = Integer.parseInt(split[0]);
                return currentVersionCode >= minVersionCode;
            }
            if (split.length == 2 && TextUtils.isEmpty(split[0])) {
                int maxVersionCode = Integer.parseInt(split[1]);
                return currentVersionCode <= maxVersionCode;
            }
            int minVersionCode = Integer.parseInt(split[0]);
            int maxVersionCode = Integer.parseInt(split[1]);
            return currentVersionCode >= minVersionCode && currentVersionCode <= maxVersionCode;
        } catch (NumberFormatException e) {
            LOG.e(decrypt_string.decrypt(new int[]{12138, 46, 19, 4, 11, 7, 3, 9, 57, 2, 5, 24, 30, 9, 31, 30, 25, 63, 30, 3, 6, 25}), decrypt_string.decrypt(new int[]{5276, 255, 244, 249, 255, 247, 202, 249, 238, 239, 245, 243, 242, 206, 253, 242, 251, 249, 188, 249, 228, 255, 249, 236, 232, 245, 243, 242}), e);
        }
        return true;
    }

    /**
     * Both bounds are inclusive and are compared with epoch milliseconds. For example, start 1000
     * and end 2000 pass only while the clock reads 1000–2000 ms.
     */
    public static boolean isInTimeRange(long startTime, long endTime) {
        long currentTime = System.currentTimeMillis();
        boolean pass = currentTime >= startTime && currentTime <= endTime;
        return pass;
    }

    /**
     * 校验排除版本列表
     */
    public static boolean isVersionExcluded(int currentVersionCode, String excludeVersions) {
        if (TextUtils.isEmpty(excludeVersions)) {
            return true;
        }
        String splitString = decrypt_string.decrypt(new int[]{31132, 176, 192, 239, 182});
        try {
            String[] split = excludeVersions.split(splitString);
            Set<String> excludeVersionSet = new HashSet<>(Arrays.asList(split));
            boolean excluded = excludeVersionSet.contains(String.valueOf(currentVersionCode));
            return !excluded;
        } catch (Exception e) {
            LOG.e(decrypt_string.decrypt(new int[]{38495, 27, 38, 49, 62, 50, 54, 60, 12, 55, 48, 45, 43, 60, 42, 43, 44, 10, 43, 54, 51, 44}), decrypt_string.decrypt(new int[]{11297, 66, 73, 68, 66, 74, 119, 68, 83, 82, 72, 78, 79, 100, 89, 66, 77, 84, 69, 68, 1, 68, 89, 66, 68, 81, 85, 72, 78, 79}), e);
            return true;
        }
    }

    /**
     * Returns true only when all four conditions hold. The first package is installed and its
     * meta-data value equals the expected string. The second package is installed and passes
     * PackageUtils.supportVersion with minimum 4. Helpers.isVivoMobile is true. The app is not
     * running in a clone environment. All four values are logged before the result is combined.
     */
    public static boolean isVivoPolicyEnabled(Context context) {
        PackageManager packageManager = context.getPackageManager();

        boolean all1 = false;
        if (PackageUtils.isPackageInstalled(decrypt_string.decrypt(new int[]{12662, 21, 25, 27, 88, 0, 31, 0, 25, 88, 5, 18, 29, 6, 26, 3, 17, 31, 24}), packageManager)) {
            String policyStatus = PackageUtils.getMetaDataFromApp(context, decrypt_string.decrypt(new int[]{12662, 21, 25, 27, 88, 0, 31, 0, 25, 88, 5, 18, 29, 6, 26, 3, 17, 31, 24}), decrypt_string.decrypt(new int[]{50327, 196, 194, 199, 199, 216, 197, 195, 200, 214, 199, 199, 200, 211, 222, 196, 214, 213, 219, 210}));
            if (decrypt_string.decrypt(new int[]{12160, 177}).equals(policyStatus)) {
                all1 = true;
            }
        }

        boolean all2 = false;
        PackageManager packageManager2 = context.getPackageManager();
        if (PackageUtils.isPackageInstalled(decrypt_string.decrypt(new int[]{34801, 146, 158, 156, 223, 135, 152, 135, 158, 223, 150, 144, 156, 148}), packageManager2) && PackageUtils.supportVersion(context, decrypt_string.decrypt(new int[]{34801, 146, 158, 156, 223, 135, 152, 135, 158, 223, 150, 144, 156, 148}), decrypt_string.decrypt(new int[]{22714, 233, 239, 234, 234, 245, 232, 238, 229, 244, 255, 237, 229, 252, 239, 244, 249, 238, 243, 245, 244, 229, 252, 245, 232, 229, 239, 244, 243, 245, 244}), 4)) {
            all2 = true;
        }
        boolean isVivoMobile = Helpers.isVivoMobile();

        boolean isInCloneEnv = PackageUtils.isInCloneEnv(context);

        String TAG = decrypt_string.decrypt(new int[]{39247, 11, 54, 33, 46, 34, 38, 44, 28, 39, 32, 61, 59, 44, 58, 59, 60, 26, 59, 38, 35, 60});
        String content = decrypt_string.decrypt(new int[]{6225, 34, 57, 62, 38, 16, 33, 33, 21, 56, 34, 48, 51, 61, 52, 28, 52, 63, 36, 113, 56, 34, 4, 63, 56, 62, 63, 16, 33, 58, 2, 36, 33, 33, 62, 35, 37, 113}) + all1 + decrypt_string.decrypt(new int[]{35738, 186, 243, 233, 221, 251, 247, 255, 217, 255, 244, 238, 255, 232, 201, 239, 234, 234, 245, 232, 238, 186}) + all2 + decrypt_string.decrypt(new int[]{47639, 55, 126, 100, 65, 126, 97, 120, 90, 120, 117, 126, 123, 114, 55}) + isVivoMobile + decrypt_string.decrypt(new int[]{46996, 180, 253, 231, 221, 250, 215, 248, 251, 250, 241, 209, 250, 226, 180}) + isInCloneEnv;
        LOG.d(TAG, content);
        return all1 && all2 && isVivoMobile && !isInCloneEnv;
    }

    /**
     * Treats the cache as fresh while the last fetch time plus the stored interval is later than
     * now. The stored interval is the cached value, which defaults to
     * CacheManager.refreshIntervalSeconds, multiplied by CacheManager.refreshIntervalMillis. If
     * the cached value cannot be parsed, the error is logged and the method returns false, which
     * marks the cache as stale.
     */
    public static boolean isCacheFresh(Context context) {
        String TAG = decrypt_string.decrypt(new int[]{47822, 138, 183, 160, 175, 163, 167, 173, 157, 166, 161, 188, 186, 173, 187, 186, 189, 155, 186, 167, 162, 189});
        long globalValidTimeStamp = ConfigManager.getInstance(context).getLastFetchTime();
        try {
            CacheManager cacheManager = CacheManager.getInstance();
            long appFetchIntervalMinutes = Integer.parseInt(cacheManager.getValue(decrypt_string.decrypt(new int[]{14272, 163, 175, 174, 180, 165, 184, 180, 141, 165, 174, 181, 137, 174, 180, 165, 178, 182, 161, 172}), String.valueOf(CacheManager.refreshIntervalSeconds)))
                    * CacheManager.refreshIntervalMillis;
            LOG.d(TAG, decrypt_string.decrypt(new int[]{62307, 10, 13, 23, 6, 17, 0, 6, 19, 23, 49, 6, 18, 22, 6, 16, 23, 67, 10, 13, 23, 6, 17, 21, 2, 15, 55, 10, 14, 6, 67, 89, 67}) + appFetchIntervalMinutes + decrypt_string.decrypt(new int[]{46039, 247, 187, 182, 164, 163, 130, 167, 179, 182, 163, 178, 131, 190, 186, 178, 247, 237, 247}) + globalValidTimeStamp + decrypt_string.decrypt(new int[]{51432, 200, 139, 157, 154, 154, 141, 134, 156, 188, 129, 133, 141, 200, 210, 200}) + System.currentTimeMillis());
            // A fetch time of 0 with a small interval lies in the past, so a never-fetched state
            // counts as stale.
            boolean fresh = globalValidTimeStamp + appFetchIntervalMinutes > System.currentTimeMillis();
            return fresh;
        } catch (Exception e) {
            LOG.e(TAG, decrypt_string.decrypt(new int[]{47109, 108, 107, 113, 96, 119, 102, 96, 117, 113, 87, 96, 116, 112, 96, 118, 113, 63, 37, 108, 107, 113, 96, 119, 115, 100, 105, 37, 96, 119, 119, 106, 119, 37}) + e);
        }
        return false;
    }
}
