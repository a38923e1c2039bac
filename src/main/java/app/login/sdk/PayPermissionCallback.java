package app.login.sdk;

/**
 * Callback handed to the pay permission check.
 */
public interface PayPermissionCallback {
}
