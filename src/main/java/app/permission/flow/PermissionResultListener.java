/*
 * Receives either permission names with their results, or a cancellation.
 */
package app.permission.flow;

public interface PermissionResultListener {

    // 权限处理结果回调
    void onPermissionResult(String[] permissions, String[] results);

    // 取消权限申请时的回调
    void onCancel();
}
