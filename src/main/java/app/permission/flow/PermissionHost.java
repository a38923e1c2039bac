package app.permission.flow;

/**
 * The screen that hosts the permission flow.
 */
public interface PermissionHost {
}
