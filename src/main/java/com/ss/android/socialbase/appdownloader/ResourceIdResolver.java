/*
 * Looks up Android resource ids by name through Resources.getIdentifier. Each method fixes the
 * resource type with a string from decrypt_string.decrypt. It takes the package either from the
 * app context held by Downloader2 or from the caller. Every method returns 0 both when the name is
 * not found and when any exception is thrown, so a 0 does not say which happened.
 * findResourceIdByNameB and findResourceIdByNameF delegate to findResourceIdInContext and
 * findResourceIdInPackageName with the app's own package.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.res.Resources;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

public class ResourceIdResolver {
    /**
     * Bound to the app's own package, so a name defined only in another package yields 0.
     */
    public static int findResourceIdByNameA(String idName) {
        int resId = 0;
        // A null app context makes getResources throw; the catch prints the trace and leaves resId
        // at 0.
        try {
            Resources resources = Downloader2.getAppContext().getResources();
            resId =  resources.getIdentifier(idName,
                    decrypt_string.decrypt(new int[]{40015, 38, 43}),
                    Downloader2.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
    public static int findResourceIdByNameB(String idNameF) {
        // A null app context is handled inside findResourceIdInContext, which returns 0 in that
        // case.
        return findResourceIdInContext(Downloader2.getAppContext(), idNameF);
    }
    public static int findResourceIdByNameC(String idNameF) {
        int resId = 0;
        try {
            Resources resources = Downloader2.getAppContext().getResources();
            resId =  resources.getIdentifier(idNameF,
                    decrypt_string.decrypt(new int[]{4120, 107, 108, 97, 116, 125}),
                    Downloader2.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
    public static int findResourceIdByNameD(String idNameF) {
        int resId = 0;
        try {
            Resources resources = Downloader2.getAppContext().getResources();
            resId =  resources.getIdentifier(idNameF,
                    decrypt_string.decrypt(new int[]{14333, 158, 146, 145, 146, 143}),
                    Downloader2.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
    public static int findResourceIdByNameE(String idNameF) {
        int resId = 0;
        try {
            Resources resources = Downloader2.getAppContext().getResources();
            resId =  resources.getIdentifier(idNameF,
                    decrypt_string.decrypt(new int[]{7292, 16, 29, 5, 19, 9, 8}),
                    Downloader2.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
    public static int findResourceIdByNameF(String idNameF) {
        int resId = 0;
        try {
            // findResourceIdInPackageName already catches its own failures, so this catch only
            // covers getAppContext or getPackageName throwing.
            resId =  findResourceIdInPackageName(idNameF, Downloader2.getAppContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
    /**
     * The package comes from the caller while the Resources object is still the app's, so the id
     * may belong to a package other than the app's.
     */
    public static int findResourceIdInPackage(String resourceName, String packageName) {
        int resId = 0;
        try {
            Resources resources = Downloader2.getAppContext().getResources();
            resId = resources.getIdentifier(resourceName,
                    decrypt_string.decrypt(new int[]{6714, 91, 78, 78, 72}),
                    packageName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    public static int findResourceIdInContext(Context context, String resourceName) {
        int resId = 0;
        try {
            // Both the Resources and the package name come from the given context, not from
            // Downloader2.
            Resources resources = context.getResources();
            resId = resources.getIdentifier(resourceName,
                    decrypt_string.decrypt(new int[]{21824, 51, 52, 50, 41, 46, 39}),
                    context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }

    /**
     * Same shape as findResourceIdInPackage, but with a different decoded resource type.
     */
    public static int findResourceIdInPackageName(String resourceName, String packageName) {
        int resId = 0;
        try {
            Resources resources = Downloader2.getAppContext().getResources();
            resId = resources.getIdentifier(resourceName,
                    decrypt_string.decrypt(new int[]{48412, 120, 110, 125, 107,
                            125, 126, 112, 121}), packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;
    }
}
