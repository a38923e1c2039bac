package app.core.util;

import android.content.Context;
import android.content.pm.PackageManager;


/**
 * 权限检查工具类
 */
public class PermissionUtil {

    
    /**
     * 检查是否有任何一个权限被拒绝
     * @param context 上下文
     * @param permissions 要检查的权限列表
     * @return true 如果有任何权限被拒绝，false 如果所有权限都已授予
     */
    public static boolean hasAnyPermission(Context context, String... permissions) {
        // Stops at the first permission that is not granted and returns true. With no permissions
        // given, it returns false.
        for (String permission : permissions) {
            if (isPermissionDenied(context, permission)) {
                return true;//如果有一个没权限就返回true
            }
        }
        return false;
    }
    /**
     * 检查单个权限是否被拒绝
     * @param context 上下文
     * @param permission 要检查的权限
     * @return true 如果权限被拒绝，false 如果权限已授予
     */
    private static boolean isPermissionDenied(Context context, String permission) {
        int status = context.checkSelfPermission(permission);
        // Only PERMISSION_DENIED counts; any other status is treated as granted.
        return status == PackageManager.PERMISSION_DENIED;
    }
}
