/*
 * Resolves single resource ids from fixed names decoded at run time. Each getter delegates to one
 * ResourceIdResolver method, which fixes the resource type and the package searched. Most getters
 * search the app's own package. getNotificationLayoutId, getNotificationPriorityId,
 * getScopedResourceId, getAltScopedResourceId and getPackageResourceId instead pass a decoded
 * package name. The getters keep no state, decode their strings on every call, and return 0 when a
 * resource is missing or the lookup throws.
 */
package com.ss.android.socialbase.appdownloader;

import com.common.decrypt_string;

public class ResourceIds {

    /**
     * Goes through findResourceIdByNameD, so the name is resolved under that method's type in the
     * app's package; 0 if it is absent.
     */
    public static int getNotificationBackgroundColor() {
        String resourceName = decrypt_string.decrypt(
                new int[]{50688, 116, 116, 95, 97, 112, 112, 100, 111, 119, 110, 108, 111, 97, 100, 101, 114, 95, 110, 111, 116, 105, 102, 105, 99, 97, 116, 105, 111, 110, 95, 109, 97, 116, 101, 114, 105, 97, 108, 95, 98, 97, 99, 107, 103, 114, 111, 117, 110, 100, 95, 99, 111, 108, 111, 114});
        return ResourceIdResolver.findResourceIdByNameD(
                resourceName);
    }

    /**
     * Goes through findResourceIdByNameA, the route most getters below share.
     */
    public static int getNotificationTextColor() {
        String resourceName = decrypt_string.decrypt(
                new int[]{46907, 79, 79, 100, 90, 75, 75, 95, 84, 76, 85, 87, 84, 90, 95, 94, 73, 100, 95, 84, 76, 85, 87, 84, 90, 95, 100, 72, 78, 88, 88, 94, 72, 72, 100, 72, 79, 90, 79, 78, 72});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * The only getter routed through findResourceIdByNameC, so its name is resolved under that
     * method's type.
     */
    public static int getNotificationIconColor() {
        String resourceName = decrypt_string.decrypt(
                new int[]{11917, 249, 249, 210, 236, 253, 253, 233, 226, 250, 227, 225, 226, 236, 233, 232, 255, 210, 254, 249, 244, 225, 232, 210, 227, 226, 249, 228, 235, 228, 238, 236, 249, 228, 226, 227, 210, 249, 228, 249, 225, 232});
        return ResourceIdResolver.findResourceIdByNameC(
                resourceName);
    }

    /**
     * A 0 result means the name is not defined under findResourceIdByNameA's type in the app's
     * package, or the lookup threw.
     */
    public static int getNotificationTitleId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{25341, 137, 137, 162, 156, 141, 141, 153, 146, 138, 147, 145, 146, 156, 153, 152, 143, 162, 156, 158, 137, 148, 146, 147});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * Same route as getNotificationTitleId; only the decoded name differs.
     */
    public static int getNotificationDescId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{14288, 164, 164, 143, 177, 160, 160, 180, 191, 167, 190, 188, 191, 177, 180, 181, 162, 143, 180, 191, 167, 190, 188, 191, 177, 180, 143, 163, 165, 179, 179, 181, 163, 163});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * Uses findResourceIdByNameD, like getNotificationBackgroundColor, not the ByNameA route of
     * its neighbours.
     */
    public static int getNotificationActionId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{16580, 176, 176, 155, 165, 180, 180, 160, 171, 179, 170, 168, 171, 165, 160, 161, 182, 155, 170, 171, 176, 173, 162, 173, 167, 165, 176, 173, 171, 170, 155, 176, 173, 176, 168, 161, 155, 167, 171, 168, 171, 182});
        return ResourceIdResolver.findResourceIdByNameD(
                resourceName);
    }

    /**
     * findResourceIdByNameA route; the result is 0 if the decoded name is missing.
     */
    public static int getNotificationIconId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{27269, 241, 241, 218, 228, 245, 245, 225, 234, 242, 235, 233, 234, 228, 225, 224, 247, 218, 225, 234, 242, 235, 233, 234, 228, 225, 218, 246, 240, 230, 230, 224, 246, 246, 218, 246, 236, 255, 224});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * Decodes both the name and the package; findResourceIdInPackage then searches that package
     * with the app's Resources.
     */
    public static int getNotificationLayoutId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{44643, 23, 6, 27, 23, 48, 10, 25, 6});
        String packageName = decrypt_string.decrypt(
                new int[]{64567, 86, 89, 83, 69, 88, 94, 83});
        return ResourceIdResolver.findResourceIdInPackage(
                resourceName, packageName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getNotificationChannelId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{23624, 60, 60, 23, 41, 56, 56, 44, 39, 63, 38, 36, 39, 41, 44, 45, 58, 23, 44, 39, 63, 38, 36, 39, 41, 44, 23, 56, 58, 39, 47, 58, 45, 59, 59, 23, 38, 45, 63});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getNotificationSmallIconId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{53699, 183, 183, 156, 162, 179, 179, 167, 172, 180, 173, 175, 172, 162, 167, 166, 177, 156, 177, 172, 172, 183});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getNotificationSoundId() {
        String resourceName = decrypt_string.decrypt(
                new int[]{12404, 0, 0, 43, 21, 4, 4, 16, 27, 3, 26, 24, 27, 21, 16, 17, 6, 43, 16, 27, 3, 26, 24, 27, 21, 16, 43, 7, 0, 21, 0, 1, 7});

        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getNotificationStyleId() {
        String resourceName =decrypt_string.decrypt(new int[]{52939, 191, 191, 148, 170, 187, 187, 175, 164, 188, 165, 167, 164, 170, 175, 174, 185, 148, 175, 174, 184, 168});
        return ResourceIdResolver.findResourceIdByNameA(
                resourceName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getNotificationColorId() {
        String resourceName =decrypt_string.decrypt(new int[]{16409, 109, 109, 70, 120, 105, 105, 125, 118, 110, 119, 117, 118, 120, 125, 124, 107, 70, 125, 118, 110, 119, 117, 118, 120, 125, 70, 109, 124, 97, 109});
        return ResourceIdResolver.findResourceIdByNameA(resourceName);
    }

    /**
     * Uses findResourceIdInPackageName with a decoded package, unlike the ByNameA getters that use
     * the app's package.
     */
    public static int getNotificationPriorityId() {
        String resourceName =decrypt_string.decrypt(new int[]{36091, 136, 143, 154, 143, 164, 136, 130, 136, 164, 159, 148, 140, 149, 151, 148, 154, 159});
        String packageName =decrypt_string.decrypt(new int[]{26953, 40, 39, 45, 59, 38, 32, 45});
        return ResourceIdResolver.findResourceIdInPackageName(resourceName, packageName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getNotificationPendingId() {
        String resourceName =decrypt_string.decrypt(new int[]{36592, 132, 132, 175, 145, 128, 128, 148, 159, 135, 158, 156, 159, 145, 148, 149, 130, 175, 148, 159, 135, 158, 156, 159, 145, 148, 175, 131, 153, 138, 149});
        return ResourceIdResolver.findResourceIdByNameA(resourceName);
    }

    /**
     * findResourceIdByNameF resolves in the app's own package through
     * findResourceIdInPackageName's type.
     */
    public static int getNotificationStringId() {
        String resourceName =decrypt_string.decrypt(new int[]{10235, 143, 143, 164, 154, 139, 139, 159, 148, 140, 149, 151, 148, 154, 159, 158, 137, 164, 154, 139, 139, 164, 146, 152, 148, 149});
        return ResourceIdResolver.findResourceIdByNameF(resourceName);
    }

    /**
     * Same route as getNotificationStringId; only the decoded name differs.
     */
    public static int getNotificationTextId() {
        String resourceName =decrypt_string.decrypt(new int[]{7560, 252, 252, 215, 233, 248, 248, 236, 231, 255, 230, 228, 231, 233, 236, 237, 250, 215, 233, 235, 252, 225, 231, 230, 215, 230, 237, 255, 215, 234, 239});
        return ResourceIdResolver.findResourceIdByNameF(resourceName);
    }

    /**
     * The only getter routed through findResourceIdByNameE, so its name is resolved under that
     * method's type.
     */
    public static int getNotificationUserId() {
        String resourceName =decrypt_string.decrypt(new int[]{56736, 212, 212, 255, 193, 208, 208, 196, 207, 215, 206, 204, 207, 193, 196, 197, 210, 255, 206, 207, 212, 201, 198, 201, 195, 193, 212, 201, 207, 206, 255, 204, 193, 217, 207, 213, 212});
        return ResourceIdResolver.findResourceIdByNameE(resourceName);
    }

    /**
     * Explicit decoded package, searched with findResourceIdInPackageName's type.
     */
    public static int getScopedResourceId() {
        String resourceName =decrypt_string.decrypt(new int[]{17435, 104, 111, 122, 111, 68, 104, 98, 104, 68, 108, 122, 105, 117, 114, 117, 124});
        String packageName =decrypt_string.decrypt(new int[]{50551, 22, 25, 19, 5, 24, 30, 19});
        return ResourceIdResolver.findResourceIdInPackageName(resourceName, packageName);
    }

    /**
     * Same route as getScopedResourceId with its own decoded name and package.
     */
    public static int getAltScopedResourceId() {
        String resourceName =decrypt_string.decrypt(new int[]{34834, 97, 102, 115, 102, 77, 97, 107, 97, 77, 118, 125, 101, 124, 126, 125, 115, 118, 77, 118, 125, 124, 119});
        String packageName =decrypt_string.decrypt(new int[]{6241, 0, 15, 5, 19, 14, 8, 5});
        return ResourceIdResolver.findResourceIdInPackageName(resourceName,packageName);
    }

    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getAppResourceId() {
        String resourceName =decrypt_string.decrypt(
                new int[]{41179, 175, 175, 132, 186, 171, 171,
                191, 180, 172, 181, 183, 180, 186, 191, 190, 169,
                132, 191, 180, 172, 181, 183, 180, 186, 191, 132,
                171, 169, 180, 188, 169, 190, 168, 168});
        return ResourceIdResolver.findResourceIdByNameA(resourceName);
    }
    /**
     * findResourceIdByNameA route in the app's package.
     */
    public static int getAltAppResourceId() {
        String resourceName =decrypt_string.decrypt(
                new int[]{49191, 83, 83, 120, 70, 87, 87,
                67, 72, 80, 73, 75, 72, 70, 67, 66, 85,
                120, 78, 68, 72, 73});
        return ResourceIdResolver.findResourceIdByNameA(resourceName);
    }
    /**
     * Same route as getNotificationLayoutId: findResourceIdInPackage with a decoded package.
     */
    public static int getPackageResourceId() {
        String resourceName =decrypt_string.decrypt(
                new int[]{36435, 39, 54, 43, 39, 16, 60,
                63, 60, 33});
        String packageName =decrypt_string.decrypt(
                new int[]{47924, 85, 90, 80, 70, 91, 93,
                80});
        return ResourceIdResolver.findResourceIdInPackage(resourceName, packageName);
    }
}
