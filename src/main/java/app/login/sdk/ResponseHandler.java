/*
 * Pairs delivering a result to a PayPermissionCallback with building a string from one.
 */
package app.login.sdk;

public interface ResponseHandler extends SupportChecker {
  int STATE_FAILED = 2;

  void deliverResult(PayPermissionCallback paramPayPermissionCallback);

  String formatResponse(PayPermissionCallback paramPayPermissionCallback);
}
